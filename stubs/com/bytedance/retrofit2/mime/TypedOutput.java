// Stand-in for the typed request body of the maker's Retrofit fork (not served by any registry):
// bytes with their mime type and, for a multipart file part, a file name.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;

public interface TypedOutput {
    String fileName();

    String mimeType();

    long length();

    void writeTo(OutputStream out) throws IOException;
}
