package com.bytedance.rpc.json;

public final class R {

    private R(){}

}
