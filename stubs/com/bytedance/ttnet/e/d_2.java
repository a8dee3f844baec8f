// Stand-in for the network stack's request context (the maker's ttnet, not served): r = the
// request's index in this process, q = its index among plain http requests (0 when https);
// c, d, e = the connect, read and write timeouts in ms that a caller sets (0 = the client's).
package com.bytedance.ttnet.e;

public class d_2 {
    public int r;
    public int q;
    public long c;
    public long d;
    public long e;
}
