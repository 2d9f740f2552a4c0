package com.gallania.amazing.base;

import lib.frame.base.IdConfigBase;

/**
 * The app's settings and folders. The folders (MUSIC_FILE, DOWNLOAD_FILE and the rest) are those
 * of {@link IdConfigBase}, under the app's external or files directory.
 */
public class IdConfig extends IdConfigBase {
    /** Install channel; App sets it at start from the preferences or the APK. */
    public static String CHANNEL = "";
}
