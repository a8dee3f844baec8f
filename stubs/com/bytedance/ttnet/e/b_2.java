// Stand-in for the network stack's per-request record (the maker's ttnet, not served). TTNetInit's
// interceptor fills it for each call and hands it to the request monitor: a = api name/path,
// b = the request context (d_2), c..h = phase times (ms since epoch), i = retries, j..t = timing
// (ms, bytes), v = 0 when the timing is detailed, x = log, y = request info, z = download.
package com.bytedance.ttnet.e;

public class b_2 {
    public String a;
    public Object b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public int i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long o;
    public boolean p;
    public long q;
    public long r;
    public long s;
    public long t;
    public int v;
    public String x;
    public Object y;
    public boolean z;
}
