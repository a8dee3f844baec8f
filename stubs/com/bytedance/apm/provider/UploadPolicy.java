// Stand-in for the APM SDK's UploadPolicy hook type (maker's monitor SDK, not served).
package com.bytedance.apm.provider;

public interface UploadPolicy {
    boolean shouldUpload(int pendingCount);
}
