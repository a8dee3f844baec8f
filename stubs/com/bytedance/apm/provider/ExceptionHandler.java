// Stand-in for the APM SDK's ExceptionHandler hook type (maker's monitor SDK, not served).
package com.bytedance.apm.provider;

public interface ExceptionHandler {
    void handle(Throwable error);
}
