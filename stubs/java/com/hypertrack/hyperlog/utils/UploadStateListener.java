// Stand-in for HyperLog (com.hypertrack:hyperlog, not served by Maven Central) and the app's own
// soldaRioLog built on it: told how pushing the log file ended.
package com.hypertrack.hyperlog.utils;

/** Told whether the logs were pushed. */
public interface UploadStateListener {
    /** The logs were pushed; the message says where. */
    void onSuccess(String message);

    /** Pushing the logs failed. */
    void onError(Exception exception);
}
