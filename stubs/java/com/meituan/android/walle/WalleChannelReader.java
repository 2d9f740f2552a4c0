// Stand-in for Walle (com.meituan.android.walle): reads the channel written into the APK.
package com.meituan.android.walle;

import android.content.Context;

/**
 * Reads the install channel. No APK here carries a channel block, so the given default is the
 * channel.
 */
public class WalleChannelReader {

    public static String getChannel(Context context, String defaultChannel) {
        // This always returns the default, whereas Walle reads the channel from the APK's signing
        // block and falls back to the default only when none is found.
        return defaultChannel;
    }
}
