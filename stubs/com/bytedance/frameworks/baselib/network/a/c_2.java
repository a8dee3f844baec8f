// Stand-in for the network library's bandwidth sampler (the maker's baselib, not served). The
// network stack's interceptor adds each finished response's size/time; c() is the mean bandwidth
// in kbit/s over the last samples (0 with none). b() is the api sampler, a_2.a() the cdn one.
package com.bytedance.frameworks.baselib.network.a;

import java.util.ArrayDeque;

public class c_2 {
    private static final c_2 API = new c_2();
    private static final int WINDOW = 20;

    private final ArrayDeque<double[]> samples = new ArrayDeque<>();

    protected c_2() {
    }

    public static c_2 b() {
        return API;
    }

    public synchronized void a(long bytes, long millis) {
        if (bytes <= 0 || millis <= 0) return;
        samples.addLast(new double[]{bytes, millis});
        if (samples.size() > WINDOW) samples.removeFirst();
    }

    public synchronized double c() {
        double bytes = 0, millis = 0;
        for (double[] s : samples) {
            bytes += s[0];
            millis += s[1];
        }
        return millis == 0 ? 0 : bytes * 8 / millis;
    }
}
