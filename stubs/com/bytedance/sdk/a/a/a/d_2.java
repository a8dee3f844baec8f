// Stand-in for the account SDK's typed API response (sign-in SDK, not served): a base response
// that carries the call's result object.
package com.bytedance.sdk.a.a.a;

public class d_2<T> extends b_2 {
    public T data;

    public d_2(boolean success, int errorCode, String message, T data) {
        this.c = success;
        this.e = errorCode;
        this.g = message;
        this.data = data;
    }
}
