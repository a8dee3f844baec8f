/*
 * Static helpers that call an arbitrary URL through a proxy of the private GeneralApi interface
 * obtained from RpcService. The annotations map get to GET and map post and form to POST, with
 * form adding FORM serialization. The Class overloads return what the proxy returns, cast to T.
 * The RpcCallback overloads return nothing and pass the callback on. getRpcInvokeContext returns
 * the context RpcService keeps for GeneralApi.
 */
package com.bytedance.rpc.service;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcInvokeContext;
import com.bytedance.rpc.RpcService;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcPath;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;

/**
 * 用以简化接口
 */
public class GeneralService {

    public static <T> T get(@NonNull String url, Object params, @NonNull Class<T> resultCls) {
        // The proxy's Object result is cast unchecked to T, so a type that does not match
        // resultCls shows up as a ClassCastException where the caller uses the value.
        return (T) RpcService.getProxy(GeneralApi.class).get(url, params, resultCls);
    }

    public static <T> T post(@NonNull String url, Object params, @NonNull Class<T> resultCls) {
        return (T) RpcService.getProxy(GeneralApi.class).post(url, params, resultCls);
    }

    public static <T> T form(@NonNull String url, Object params, @NonNull Class<T> resultCls) {
        return (T) RpcService.getProxy(GeneralApi.class).form(url, params, resultCls);
    }

    public static <T> void get(@NonNull String url, Object params, @NonNull RpcCallback<T> resultCls) {
        RpcService.getProxy(GeneralApi.class).get(url, params, resultCls);
    }

    public static <T> void post(@NonNull String url, Object params, @NonNull RpcCallback<T> resultCls) {
        RpcService.getProxy(GeneralApi.class).post(url, params, resultCls);
    }

    public static <T> void form(@NonNull String url, Object params, @NonNull RpcCallback<T> resultCls) {
        RpcService.getProxy(GeneralApi.class).form(url, params, resultCls);
    }

    public static RpcInvokeContext getRpcInvokeContext() {
        return RpcService.getRpcInvokeContext(GeneralApi.class);
    }

    private interface GeneralApi {

        /**
         * RpcPath binds the url argument to the {url} placeholder in the operation string; params
         * and resultCls carry no binding annotation.
         */
        @RpcOperation("$GET {url}")
        Object get(@RpcPath("url") String url, Object params, @NonNull Class<?> resultCls);

        @RpcOperation("$POST {url}")
        Object post(@RpcPath("url") String url, Object params, @NonNull Class<?> resultCls);

        @RpcOperation("$POST {url}")
        @RpcSerializer(SerializeType.FORM)
        Object form(@RpcPath("url") String url, Object params, @NonNull Class<?> resultCls);

        @RpcOperation("$GET {url}")
        void get(@RpcPath("url") String url, Object params, @NonNull RpcCallback<?> callback);

        @RpcOperation("$POST {url}")
        void post(@RpcPath("url") String url, Object params, @NonNull RpcCallback<?> callback);

        @RpcOperation("$POST {url}")
        @RpcSerializer(SerializeType.FORM)
        void form(@RpcPath("url") String url, Object params, @NonNull RpcCallback<?> callback);
    }
}
