/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMGroupSettings, which group facts to fetch.
 * The relay's groups have no facts but their members, so the settings change nothing.
 */
package com.tencent.imsdk;

public class TIMGroupSettings {

    public void setGroupInfoOptions(Options options) {
    }

    public static class Options {

        public void setFlags(long flags) {
        }
    }
}
