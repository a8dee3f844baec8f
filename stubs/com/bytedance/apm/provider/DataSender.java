// Stand-in for the APM SDK's DataSender hook type (maker's monitor SDK, not served).
package com.bytedance.apm.provider;

public interface DataSender {
    void send(String url, byte[] body);
}
