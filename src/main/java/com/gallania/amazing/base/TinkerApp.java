/*
 * Declares the manifest Application, passing Tinker its delegate and loader as class names.
 */
package com.gallania.amazing.base;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The Application named in the manifest: Tinker loads any installed patch, then hands every
 * application call to the delegate {@link App}.
 */
public class TinkerApp extends TinkerApplication {

    public TinkerApp() {
        // The names are plain strings, so renaming App or moving its package means editing this
        // string.
        super(ShareConstants.TINKER_ENABLE_ALL, "com.gallania.amazing.base.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
