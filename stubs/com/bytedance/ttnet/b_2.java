// Stand-in for the network stack's cronet loader state (the maker's ttnet, not served): there is
// no native cronet here, so a() (the cronet init error) is always empty.
package com.bytedance.ttnet;

public final class b_2 {
    private b_2() {
    }

    public static String a() {
        return "";
    }
}
