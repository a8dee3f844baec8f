// Stand-in for the APM SDK's EventUploader hook type (maker's monitor SDK, not served).
package com.bytedance.apm.provider;

public interface EventUploader {
    void upload(org.json.JSONArray events);
}
