// Stand-in for the APM SDK's upload body transformer type (maker's monitor SDK, not served).
package com.bytedance.services.apm.api;

public interface ByteTransformer {
    byte[] transform(byte[] data);
}
