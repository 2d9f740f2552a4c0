/*
 * Stand-in for the Tencent IM SDK's message extension (com.tencent.imsdk.ext.message):
 * TIMUserConfigMsgExt, a user config that also says whether messages are stored. The relay stores
 * no messages either way.
 */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMUserConfig;

public class TIMUserConfigMsgExt extends TIMUserConfig {
    private boolean storage = true;

    public TIMUserConfigMsgExt(TIMUserConfig config) {
        super(config);
    }

    public TIMUserConfigMsgExt enableStorage(boolean enable) {
        storage = enable;
        return this;
    }
}
