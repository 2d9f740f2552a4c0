/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMGroupSettings, held by the relay.
 */
package com.tencent.imsdk;

public class TIMGroupSettings {
    private Options groupInfoOptions;

    public void setGroupInfoOptions(Options options) {
        groupInfoOptions = options;
    }

    public static class Options {
        private long flags;

        public void setFlags(long flags) {
            this.flags = flags;
        }
    }
}
