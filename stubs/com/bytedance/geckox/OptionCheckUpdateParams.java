// Stand-in for the offline-package SDK's per-check options
// (com.bytedance.geckox.OptionCheckUpdateParams): whether a failed download is tried again.
package com.bytedance.geckox;

public class OptionCheckUpdateParams {
    private boolean enableDownloadAutoRetry;

    public OptionCheckUpdateParams setEnableDownloadAutoRetry(boolean enable) {
        enableDownloadAutoRetry = enable;
        return this;
    }

    public boolean isEnableDownloadAutoRetry() {
        return enableDownloadAutoRetry;
    }
}
