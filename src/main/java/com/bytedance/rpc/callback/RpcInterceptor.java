package com.bytedance.rpc.callback;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.RpcRequestModifier;

import java.lang.reflect.Method;
import java.util.Map;

/** Sees every call of the proxies it is added to: before sending, after decoding, and on error. */
public interface RpcInterceptor {
    /** May change the request through the modifier; false stops the call with an error. */
    boolean preHandle(Class<?> serviceClass, Method method, Object[] parameters, RpcRequestModifier modifier,
                      String operationType);

    /**
     * Sees the decoded result and the response headers; setting resultReset replaces the result;
     * false turns the call into an error.
     */
    boolean postHandle(Class<?> serviceClass, Method method, Object result, ThreadLocal<?> resultReset,
                       Map<String, String> headers, String operationType);

    void exceptionHandle(Class<?> serviceClass, Method method, RpcException error, String operationType);
}
