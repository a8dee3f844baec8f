// Stand-in for the APM SDK core's thread pool kinds (maker's monitor SDK, not served).
package com.bytedance.apmcore.util.thread;

public enum ThreadType {
    LIGHT_WEIGHT,
    IO
}
