/*
 * Stand-in for the Tencent IM SDK's message extension (com.tencent.imsdk.ext.message):
 * TIMUserConfigMsgExt, a user config that also says whether messages are stored. The relay stores
 * no messages either way.
 */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMUserConfig;

public class TIMUserConfigMsgExt extends TIMUserConfig {

    /**
     * The given config is dropped here, while the real class keeps its settings.
     */
    public TIMUserConfigMsgExt(TIMUserConfig config) {
    }

    public TIMUserConfigMsgExt enableStorage(boolean enable) {
        return this;
    }
}
