// Stand-in for the APM SDK's core settings type (maker's monitor SDK, not served): the upload
// host the monitors post to.
package com.bytedance.apm.core;

public class CoreConfig {
    private final String uploadHost;

    public CoreConfig(String uploadHost) {
        this.uploadHost = uploadHost;
    }

    public String getUploadHost() {
        return uploadHost;
    }
}
