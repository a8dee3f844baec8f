// Stand-in for the request metrics of the maker's Retrofit fork (not served by any registry),
// under the name its callers use: when a call was made and when its response was parsed.
package com.bytedance.retrofit2;

public final class s {
    public final long createTime = System.currentTimeMillis();
    public long parseStart;
    public long parseEnd;
}
