package lib.frame.module.music;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one sound at a time with Android's MediaPlayer and tells its listener when playback
 * starts and stops.
 */
public class NlMediaPlayer {
    private MediaPlayer mediaPlayer;
    private OnNlMediaPlayerListener listener;

    public void setOnWgMediaPlayerListener(OnNlMediaPlayerListener listener) {
        this.listener = listener;
    }

    /** True from play until the sound ends, fails or is stopped (so also while preparing). */
    public boolean isPlaying() {
        return mediaPlayer != null;
    }

    /**
     * Stops what is playing, then plays path (a file path or URL) from position ms; the listener
     * hears onMpStart once it is under way.
     */
    void play(String path, final int position) {
        stop();
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                if (mediaPlayer != mp) {
                    return;
                }
                if (position > 0) {
                    p.seekTo(position);
                }
                p.start();
                if (listener != null) {
                    listener.onMpStart();
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                stop();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                stop();
                return true;
            }
        });
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    /** Ends playback and releases the player; the listener hears onMpStop. */
    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        mediaPlayer = null;
        if (listener != null) {
            listener.onMpStop();
        }
    }

    public interface OnNlMediaPlayerListener {
        void onMpStart();

        void onMpStop();

        void onMpPuse();
    }
}
