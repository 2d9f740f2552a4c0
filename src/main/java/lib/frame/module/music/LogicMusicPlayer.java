package lib.frame.module.music;

import android.content.Context;

/**
 * The app's one sound player (chat voice messages).
 */
public class LogicMusicPlayer {
    private static LogicMusicPlayer instance;
    private final NlMediaPlayer nlMediaPlayer = new NlMediaPlayer();

    public static synchronized LogicMusicPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new LogicMusicPlayer();
        }
        return instance;
    }

    public NlMediaPlayer getNlMediaPlayer() {
        return nlMediaPlayer;
    }

    /**
     * Plays url (a file path or URL) from position ms, stopping what played before. id and title
     * name the sound for the caller and do not change playback.
     */
    public void play(int id, String url, String title, int position) {
        nlMediaPlayer.play(url, position);
    }
}
