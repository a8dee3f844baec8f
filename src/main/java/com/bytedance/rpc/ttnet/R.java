package com.bytedance.rpc.ttnet;

public final class R {

    private R() {
        // defeat instantiation
    }
}
