package com.bytedance.rpc;

public final class R {
    private R() {
    }
}
