/*
 * Body abstraction read by the deserializers and TransportResponse: content type, length and an
 * input stream.
 */
package com.bytedance.rpc.transport;

import java.io.IOException;
import java.io.InputStream;

public interface TransportInput {

    String contentType();

    long contentLength() throws IOException;

    InputStream in() throws IOException;
}
