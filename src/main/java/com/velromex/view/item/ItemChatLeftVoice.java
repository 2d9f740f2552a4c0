/*
 * Left-side chat row for a voice message: the bubble width grows with the clip duration, an unread
 * dot marks new clips, and a tap plays the clip through the shared LogicMusicPlayer. If the local
 * file is missing, the tap first downloads it through the shared LogicDownload; on completion the
 * message is marked read, given its local path, played, and reported to the app as action 101 from
 * an AsyncTask. Player start, stop and pause callbacks drive a three-frame speaker animation run
 * by a Handler loop that the count field starts and stops.
 */
package com.velromex.view.item;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.velromex.R;
import com.velromex.bean.MsgInfo;
import com.velromex.bean.MsgVoiceInfo;
import com.velromex.logic.LogicTxIm;
import com.velromex.view.widget.WgChatVoiceLeft;

import lib.frame.base.IdConfigBase;
import lib.frame.module.download.DownloadTask;
import lib.frame.module.download.DownloadTaskListener;
import lib.frame.module.download.LogicDownload;
import lib.frame.module.music.LogicMusicPlayer;
import lib.frame.module.music.NlMediaPlayer;
import lib.frame.utils.DateUtil;
import lib.frame.utils.FileUtils;
import lib.frame.utils.UIHelper;

/**
 * 左侧聊天语音
 */
public class ItemChatLeftVoice extends ItemChatLeftBase {
    private WgChatVoiceLeft vVoice;
    private final int MSG_SEND_FINISH = 101;
    private final int MSG_COUNT = 102;
    private NlMediaPlayer.OnNlMediaPlayerListener onNlMediaPlayerListener;
    private int barW = 0;
    private MsgVoiceInfo msgVoiceInfo;
    private DownloadTaskListener downloadTaskListener;
    private Context mContext;

    public ItemChatLeftVoice(Context context) {
        super(context);
        mContext = context;
        initThis();
    }

    public ItemChatLeftVoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initThis();
    }

    public ItemChatLeftVoice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initThis();
    }

    /**
     * Index of the next animation frame while playing; any negative value tells the Handler loop
     * to stop.
     */
    private int count;

    public void startAnima() {
        count = 0;
        handler.sendEmptyMessage(MSG_COUNT);
    }

    public void stopAnima() {
        // Any negative value works here: the next pending MSG_COUNT sees count < 0, shows the
        // resting frame and does not repost, ending the loop.
        count = -10;
        vVoice.getvSpeech().setImageResource(voicePlayLeft[2]);
    }

    /**
     * Three speaker frames; index 2 is the resting image shown when idle or stopped.
     */
    private int[] voicePlayLeft = {R.mipmap.general_icon_audiotag_changing1,
            R.mipmap.general_icon_audiotag_changing2,
            R.mipmap.general_icon_audiotag_changing3};

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNT:
                    // Shows the current frame, then advances with wrap-around, so frames cycle 0,
                    // 1, 2, 0 every 350 ms until stopAnima makes count negative.
                    if (count >= 0) {
                        vVoice.getvSpeech().setImageResource(voicePlayLeft[count]);
                        count++;
                        if (count >= voicePlayLeft.length) {
                            count = 0;
                        }
                        handler.sendEmptyMessageDelayed(MSG_COUNT, 350);
                    } else {
                        vVoice.getvSpeech().setImageResource(voicePlayLeft[2]);
                    }
                    break;
            }
        }
    };

    private void downloadVoice() {
        if (downloadTaskListener == null) {
            downloadTaskListener = new DownloadTaskListener() {
                @Override
                public void preDownload() {

                }

                @Override
                public void updateProcess(DownloadTask downloadTask) {

                }

                @Override
                public void finishDownload(DownloadTask downloadTask) {
                    // Marks the clip read and writes the new local path back into msgInfo, so a
                    // later tap finds the file and plays it without downloading again.
                    msgVoiceInfo.setIsNew(0);
                    msgVoiceInfo.setLocalPath(downloadTask.getFile().toString());
                    msgVoiceInfo.toMsgInfo(msgInfo);
                    play(msgVoiceInfo.getLocalPath());
                    notifySendFinish(msgInfo);
                }

                @Override
                public void errorDownload(DownloadTask downloadTask, int i) {

                }
            };
        }
        // The listener is set on the shared downloader before starting, replacing whatever
        // listener it held; the file goes into IdConfigBase.RECORD_FILE, named by the current
        // time.
        LogicDownload.getInstance(mContext).setDownloadTaskListener(downloadTaskListener);
        LogicDownload.getInstance(mContext).startDownload(msgVoiceInfo.getUrl(), IdConfigBase.RECORD_FILE, DateUtil.getTime() + "");
    }

    /**
     * Acts as a toggle on the app-wide player: if anything is playing, it is only stopped;
     * otherwise the file is played and this row's listener is attached so the animation follows
     * the player.
     */
    private void play(String url) {
        if (LogicMusicPlayer.getInstance(mContext).getNlMediaPlayer().isPlaying()) {
            LogicMusicPlayer.getInstance(mContext).getNlMediaPlayer().stop();
        } else {
            LogicMusicPlayer.getInstance(mContext).play(0, url, url, 0);
            if (onNlMediaPlayerListener == null) {
                onNlMediaPlayerListener = new NlMediaPlayer.OnNlMediaPlayerListener() {
                    @Override
                    public void onMpStart() {
                        startAnima();
                    }

                    @Override
                    public void onMpStop() {
                        stopAnima();
                    }

                    @Override
                    public void onMpPuse() {
                        stopAnima();
                    }
                };
            }
            LogicMusicPlayer.getInstance(mContext).getNlMediaPlayer().setOnWgMediaPlayerListener(onNlMediaPlayerListener);
        }
    }

    private void play() {
        if (!FileUtils.isFileExists(msgVoiceInfo.getLocalPath())) {
            downloadVoice();
        } else {
            play(msgVoiceInfo.getLocalPath());
        }
    }

    /**
     * The background step only calls getT0 on the message captured from this method's argument,
     * then onPostExecute hands it to app.doAction(101) on the main thread.
     */
    protected void notifySendFinish(final MsgInfo msgInfo) {
        new AsyncTask<MsgInfo, Integer, MsgInfo>() {
            @Override
            protected MsgInfo doInBackground(MsgInfo... strings) {
                return processMsg(strings);
            }

            @Override
            protected void onPostExecute(MsgInfo msgInfo) {
                postSendResult(msgInfo);
            }

            protected MsgInfo processMsg(MsgInfo... strings) {
                msgInfo.getT0();
                return msgInfo;
            }

            protected void postSendResult(MsgInfo msgInfo) {
                super.onPostExecute(msgInfo);
                app.doAction(101, new Object[]{msgInfo});
            }
        }.execute(msgInfo);
    }

    @Override
    public void setMsgInfo(MsgInfo msgInfo) {
        super.setMsgInfo(msgInfo);
        msgVoiceInfo = (MsgVoiceInfo) LogicTxIm.getInstance(mContext).getMsgData(msgInfo).getObject();
        // Width is new_112px plus two thirds of the screen width scaled by duration over 60
        // seconds; a 30-second clip on a 1080-pixel screen adds 0.5 × 2 × 1080 / 3 = 360 px.
        barW = (int) (getResources().getDimensionPixelSize(R.dimen.new_112px) + (msgVoiceInfo.getDuration() / 60f) * 2 * UIHelper.scrW / 3f);
        // The height argument -2 equals ViewGroup.LayoutParams.WRAP_CONTENT.
        UIHelper.setView(vVoice, barW, -2);
        vVoice.getvDuration().setText(msgVoiceInfo.getDuration() + "\"");
        unreadDot.setVisibility(msgVoiceInfo.getIsNew() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Avatar taps also arrive here, but only the voice bubble starts playback.
        if (view == vVoice) {
            play();
        }
    }


    private void initThis() {
        vVoice = new WgChatVoiceLeft(mContext);
        bodyLeft.addView(vVoice);
        vVoice.setOnClickListener(this);
        vVoice.getvSpeech().setImageResource(voicePlayLeft[2]);
    }
}
