package com.bytedance.rpc.wire;

public final class R {

    private R() {
        // defeat instantiation
    }
}
