// Stand-in for the typed input of the maker's Retrofit fork (not served by any registry), under the
// name its callers use: a raw response body; h_() opens its bytes.
package com.bytedance.retrofit2.d;

import java.io.IOException;
import java.io.InputStream;

public interface g {
    InputStream h_() throws IOException;
}
