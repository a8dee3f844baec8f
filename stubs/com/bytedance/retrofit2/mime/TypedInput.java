// Stand-in for the typed response body of the maker's Retrofit fork (not served by any registry):
// a service method returning Call<TypedInput> gets the answer's raw bytes (ForkServices).
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    long length();

    InputStream in() throws IOException;
}
