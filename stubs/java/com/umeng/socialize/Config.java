// Stand-in for the Umeng socialize SDK (com.umeng.socialize): settings.
package com.umeng.socialize;

/**
 * Settings of the sign-in and share SDK.
 */
public class Config {

    /** Debug mode; the stand-in behaves the same either way. */
    public static boolean DEBUG = false;
}
