/*
 * Exposes four remote calls as static methods. Each obtains a proxy for the private annotated
 * interface from RpcService, forwards its request, and returns an Observable of the typed
 * response. The annotations on each interface method give the POST path and select the PB
 * serializer, with request and response types from PB_QuerySdk.
 */
package com.dalrivo.speechsdk.query_sdk.proto;

import com.bytedance.rpc.RpcService;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.bytedance.rpc.serialize.SerializeType;

import io.reactivex.Observable;

public final class QuerySdkApi {

    private interface QuerySdkRpc {

        /**
         * Fields in an interface are implicitly public static final, so this is a constant holding
         * SerializeType's class, not per-proxy state.
         */
        Class serializerType = SerializeType.class;

        @RpcOperation("$POST /bd_isi/api/v2/device/activate")
        @RpcParams(true)
        @RpcSerializer(SerializeType.PB)
        Observable<PB_QuerySdk.DeviceActivateResp> activateDevice(PB_QuerySdk.DeviceActivateReq deviceActivateReq);

        @RpcOperation("$POST /h_cloud/query/sdk/get_config")
        @RpcParams(true)
        @RpcSerializer(SerializeType.PB)
        Observable<PB_QuerySdk.GetQueryConfigResp> getQueryConfig(PB_QuerySdk.GetQueryConfigReq getQueryConfigReq);

        @RpcOperation("$POST /h_cloud/query/sdk/query_nlp")
        @RpcParams(true)
        @RpcSerializer(SerializeType.PB)
        Observable<PB_QuerySdk.QueryNlpResp> queryNlp(PB_QuerySdk.QueryNlpReq queryNlpReq);

        @RpcOperation("$POST /h_cloud/query/sdk/login")
        @RpcParams(true)
        @RpcSerializer(SerializeType.PB)
        Observable<PB_QuerySdk.QuerySdkLoginResp> querySdkLogin(PB_QuerySdk.QuerySdkLoginReq querySdkLoginReq);
    }

    /**
     * Hands out the Class of the private interface so code outside this class can refer to it even
     * though the type itself is not visible.
     */
    public static Class<?> getServiceClass() {
        return QuerySdkRpc.class;
    }

    /**
     * Calls RpcService.getProxy on every use; nothing here caches the proxy, so any reuse is up to
     * RpcService.
     */
    private static QuerySdkRpc getRpcClient() {
        return RpcService.getProxy(QuerySdkApi.QuerySdkRpc.class);
    }

    public static Observable<PB_QuerySdk.DeviceActivateResp> activateDevice(PB_QuerySdk.DeviceActivateReq deviceActivateReq) {
        return getRpcClient().activateDevice(deviceActivateReq);
    }

    public static Observable<PB_QuerySdk.GetQueryConfigResp> getQueryConfig(PB_QuerySdk.GetQueryConfigReq getQueryConfigReq) {
        return getRpcClient().getQueryConfig(getQueryConfigReq);
    }

    public static Observable<PB_QuerySdk.QueryNlpResp> queryNlp(PB_QuerySdk.QueryNlpReq queryNlpReq) {
        return getRpcClient().queryNlp(queryNlpReq);
    }

    public static Observable<PB_QuerySdk.QuerySdkLoginResp> querySdkLogin(PB_QuerySdk.QuerySdkLoginReq querySdkLoginReq) {
        return getRpcClient().querySdkLogin(querySdkLoginReq);
    }
}
