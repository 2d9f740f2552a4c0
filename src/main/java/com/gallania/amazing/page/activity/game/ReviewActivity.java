/*
 * Plays a review video in the bound video view alongside a looping background-music player, with a
 * seek bar and a "mm:ss/mm:ss" time label driven through data binding. handleObject receives the
 * review info before initData checks it. When the video first reports prepared, onPrepared stores
 * its length in seconds, creates the music player and starts playback. setPlay keeps the video,
 * the music and a once-per-second RxJava ticker in step, and the ticker copies the video position
 * into mCurTime for the bound time and progress. Lifecycle callbacks pause on leaving, resume only
 * playback they interrupted, and release both players on destroy.
 */
package com.gallania.amazing.page.activity.game;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.SeekBar;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmActivity;
import com.gallania.amazing.bean.ReviewInfo;
import com.gallania.amazing.databinding.AReviewBinding;
import com.gallania.amazing.BR;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lib.frame.module.ui.OnClick;
import lib.frame.utils.FileUtils;

/**
 * Description：回顾
 */

public class ReviewActivity extends BaseMvvmActivity<AReviewBinding> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Bound loading flag: true until the first prepare, and true again while the video buffers.
     */
    private boolean loading = true;
    private boolean isPlaying = false;
    /**
     * Set only when onPause interrupts active playback, so onResume restarts playback only in that
     * case.
     */
    private boolean isBackground = false;
    /**
     * Guards onPrepared so the music player is created and playback auto-started only on the first
     * prepare.
     */
    private boolean isFirstOnPrepared = false;

    /**
     * Ticker subscription from countDown; it is disposed on pause, on touch start and when the
     * position reaches the total.
     */
    private Disposable mDisposable = null;
    /**
     * Both times are whole seconds, the same unit as the seek bar's max and progress.
     */
    private long mCurTime = 0;    //当前播放的时间
    private long mTotalTime = 0;    //总时间
    private MediaPlayer mMediaPlayer;
    private ReviewInfo mReviewInfo;
    /**
     * String resource shown by the loading text; it switches to the failure string when the info
     * is missing or playback errors.
     */
    private int loadingStr = R.string.loading;

    @Override
    protected void initRootView() {
        super.initRootView();
        rootViewId = R.layout.a_review;
    }

    @Override
    public void handleObject(String tag, Object... objs) {
        super.handleObject(tag, objs);
        // Only the first argument is read; with no arguments mReviewInfo stays null and initData
        // shows the failure text.
        if (objs.length > 0) {
            mReviewInfo = (ReviewInfo) objs[0];
        }
    }

    @Override
    protected void initVideoListener() {
        super.initVideoListener();
        // The video view's info listener needs API 17, so older devices get no buffering events
        // here.
        if (Build.VERSION.SDK_INT >= 17) {
            binding.aReviewVideo.setOnInfoListener(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        binding.setViewModel(this);
        if (mReviewInfo == null || mReviewInfo.getUri() == null) {
            loadingStr = R.string.loadmore_fail;
            notifyPropertyChanged(BR.loadingStr);
        }
        binding.aReviewSeek.setEnabled(false);
    }

    @OnClick(value = {R.id.a_review_play, R.id.a_review_share})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.a_review_play:
                setPlay(!isPlaying);
                break;
            default:
                break;
        }
    }

    public ReviewInfo getReviewInfo() {
        return mReviewInfo;
    }

    @Bindable
    public String getTime() {
        // Minutes are not wrapped at 60: mCurTime 75 and mTotalTime 3725 give "01:15/62:05".
        return String.format(Locale.getDefault(), "%02d:%02d/%02d:%02d", mCurTime / 60, mCurTime % 60, mTotalTime / 60, mTotalTime % 60);
    }

    @Bindable
    public int getProgress() {
        return (int) mCurTime;
    }

    @Bindable
    public Drawable getPlay() {
        // The icon shows the opposite action: the pause icon while playing, the start icon while
        // paused.
        return ContextCompat.getDrawable(context, isPlaying ? R.mipmap.player_pause : R.mipmap.player_start);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!isFirstOnPrepared) {
            isFirstOnPrepared = true;
            // Duration is in milliseconds and integer division truncates it, so 125400 ms becomes
            // 125.
            mTotalTime = mp.getDuration() / 1000;
            binding.aReviewSeek.setMax((int) mTotalTime);
            // A local background-music file is used when it exists; otherwise the bundled raw
            // track is used.
            if (FileUtils.isFileExists(globalData.getBgmInfo().getBgm_url())) {
                mMediaPlayer = MediaPlayer.create(this, Uri.parse(globalData.getBgmInfo().getBgm_url()));
            } else {
                mMediaPlayer = MediaPlayer.create(ReviewActivity.this, R.raw.bgm);
            }
            mMediaPlayer.setLooping(true);
            notifyPropertyChanged(BR.progress);
            setLoading(false);
            setPlay(true);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                setLoading(true);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                setLoading(false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled. Only the text changes, and the loading flag
        // is left as it was.
        loadingStr = R.string.loadmore_fail;
        notifyPropertyChanged(BR.loadingStr);
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The ticker truncates positions and can stop short, so the time is snapped to the total
        // here.
        mCurTime = mTotalTime;
        notifyPropertyChanged(BR.time);
        notifyPropertyChanged(BR.progress);
        setPlay(false);
        // Both players are rewound after pausing, so the next play starts at zero.
        mMediaPlayer.seekTo(0);
        binding.aReviewVideo.seekTo(0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags update mCurTime. Progress changes pushed by the binding arrive with fromUser
        // false and are ignored.
        if (fromUser) {
            mCurTime = progress;
            notifyPropertyChanged(BR.time);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticker during a drag so it cannot overwrite the dragged time with the old
        // position.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        binding.aReviewVideo.seekTo((int) mCurTime);
        // Restarts the ticker if playback was running, or stays paused otherwise.
        setPlay(isPlaying);
    }

    @Override
    protected void onPause() {
        if (isPlaying) {
            isBackground = true;
            setPlay(false);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isBackground) {
            setPlay(true);
            isBackground = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.aReviewVideo != null) {
            binding.aReviewVideo.stopPlayback();
            binding.aReviewVideo.suspend();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }

    /**
     * 设置播放状态
     *
     * @param isPlay true:播放 false:暂停
     */
    private void setPlay(boolean isPlay) {
        if (binding.aReviewVideo != null) {
            if (isPlay) {
                // Before onPrepared the music player is null, so only the video toggles; the
                // isPlaying checks avoid starting the music twice or pausing it when it is idle.
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                }
                binding.aReviewVideo.start();
                countDown();
            } else {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
                binding.aReviewVideo.pause();
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
            }
            // The state and icon change only when the video view exists.
            isPlaying = isPlay;
            notifyPropertyChanged(BR.play);
        }
    }

    private void countDown() {
        // Any earlier subscription is disposed so that only one ticker updates mCurTime.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Emits immediately, then once every second.
        mDisposable = Flowable.interval(0L, 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The position is in milliseconds; for example, 61999 ms becomes 61 s.
                        mCurTime = binding.aReviewVideo.getCurrentPosition() / 1000;
                        notifyPropertyChanged(BR.time);
                        notifyPropertyChanged(BR.progress);
                        // Stops the ticker once the position reaches the total length.
                        if (mCurTime >= mTotalTime && mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                    }
                });
    }

    @Bindable
    public int getLoadingStr() {
        return loadingStr;
    }
}
