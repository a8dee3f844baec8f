// Stand-in for the APM SDK core's upload settings (maker's monitor SDK, not served): where and how often the
// stored events are posted. The host defaults to the "apm.upload.host" system property, else
// the replacement server on this machine.
package com.bytedance.apmcore.upload;

public class NetworkConfig {
    public static final String HOST_PROPERTY = "apm.upload.host";
    private final String uploadHost;
    private final long uploadIntervalMs;

    public NetworkConfig(String uploadHost, long uploadIntervalMs) {
        this.uploadHost = uploadHost;
        this.uploadIntervalMs = uploadIntervalMs;
    }

    public static String defaultHost() {
        return System.getProperty(HOST_PROPERTY, "http://127.0.0.1:8964/");
    }

    public String getUploadHost() {
        return uploadHost == null ? defaultHost() : uploadHost;
    }

    public long getUploadIntervalMs() {
        return uploadIntervalMs;
    }
}
