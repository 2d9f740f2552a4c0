// Stand-in for the Bugly SDK (com.tencent.bugly.beta.interfaces): hot-fix progress callbacks.
package com.tencent.bugly.beta.interfaces;

/**
 * Progress of a hot-fix patch: received, downloaded, applied or rolled back.
 */
public interface BetaPatchListener {

    void onPatchReceived(String patchFile);

    void onDownloadReceived(long savedLength, long totalLength);

    void onDownloadSuccess(String msg);

    void onDownloadFailure(String msg);

    void onApplySuccess(String msg);

    void onApplyFailure(String msg);

    void onPatchRollback();
}
