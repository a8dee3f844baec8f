// Stand-in for the typed output of the maker's Retrofit fork (not served by any registry), under
// the name its callers use: a raw request body. a() = file name, b() = mime type (null: binary),
// c() = length in bytes, a(out) writes the bytes, d() = md5 (or null).
package com.bytedance.retrofit2.d;

import java.io.IOException;
import java.io.OutputStream;

public interface h {
    String a();

    String b();

    long c();

    void a(OutputStream out) throws IOException;

    String d();
}
