/*
 * Holds the shared storage folder paths as static strings, so any class can build file names
 * without a Context once setRoot has run.
 */
package lib.frame.base;

import java.io.File;

/**
 * Folders the framework and the app keep files in, under the app's files directory; set when the
 * AppBase is created, made by {@link AppBase#initBaseFile()}. Each path ends with a separator.
 */
public class IdConfigBase {
    /** Downloaded voice messages. */
    public static String RECORD_FILE;
    /** Scratch files, such as compressed images before upload. */
    public static String TEMP_FILE;
    /** Downloaded music. */
    public static String MUSIC_FILE;
    /** Downloaded packages. */
    public static String DOWNLOAD_FILE;

    static void setRoot(File root) {
        // For example, a root of /r gives /r/record/, /r/temp/, /r/music/ and /r/download/. Only
        // the strings are built here; no folder is made.
        String base = root.getAbsolutePath() + File.separator;
        RECORD_FILE = base + "record" + File.separator;
        TEMP_FILE = base + "temp" + File.separator;
        MUSIC_FILE = base + "music" + File.separator;
        DOWNLOAD_FILE = base + "download" + File.separator;
    }
}
