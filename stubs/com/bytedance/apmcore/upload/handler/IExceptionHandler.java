// Stand-in for the APM SDK core's upload exception handler type (maker's monitor SDK, not served).
package com.bytedance.apmcore.upload.handler;

public interface IExceptionHandler {
    void handle(Throwable error);
}
