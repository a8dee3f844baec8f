/*
 * Holds one RPC call: its invoke context, the RpcMethod metadata, the arguments without the
 * callback, the callback and a request id. It also holds the type the response should be converted
 * to. Most getters delegate to RpcMethod or the context. The constructor works out the expected
 * response type in one of two ways. For asynchronous calls it reads the callback's generic
 * argument. For synchronous calls it uses the normalized return type, or a Class passed as an
 * argument when that type is Object.
 */
package com.bytedance.rpc;

import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.internal.RequestIdMonitor;
import com.bytedance.rpc.internal.TypeUtils;
import com.bytedance.rpc.serialize.SerializeType;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Map;

public class RpcRequest {
    private RpcInvokeContext mInvokeContext;
    private RpcMethod mRpcMethod;
    private Object[] mArgs;
    private RpcCallback mCallback;
    private int mRequestId;
    // Expected response result type which equals 'RpcCallback<RESULT>' mostly.
    protected Type mRequiredResponseType; //parameter type of callback feedback
    protected Type mReturnType;
    /**
     * Shared by all requests; each new request takes its id from this producer, built with bounds
     * 1 and 999999999.
     */
    private static RequestIdMonitor sSeqIdProducer = new RequestIdMonitor(1, 999999999);
    //是否可修改请求参数
    RpcRequestModifier mRequestModify;

    /**
     * Copies field references, so the copy shares the argument array and callback with the source
     * and keeps its request id; a null source leaves every field at its default.
     */
    public RpcRequest(RpcRequest newRequest) {
        if (newRequest != null) {
            mInvokeContext = newRequest.mInvokeContext;
            mRpcMethod = newRequest.mRpcMethod;
            mArgs = newRequest.mArgs;
            mCallback = newRequest.mCallback;
            mRequiredResponseType = newRequest.mRequiredResponseType;
            mReturnType = newRequest.mReturnType;
            mRequestId = newRequest.mRequestId;
            mRequestModify = newRequest.mRequestModify;
        }
    }

    RpcRequest(RpcInvokeContext invokeContext, RpcMethod rpcMethod, Object[] args, RpcCallback rpcCallback, Type genericInterfaceType) {
        mInvokeContext = invokeContext;
        mRpcMethod = rpcMethod;
        mArgs = args;
        mCallback = rpcCallback;
        // The id is assigned per construction; requests made through the copy constructor keep the
        // source's id.
        mRequestId = sSeqIdProducer.generateRingId();
        mReturnType = TypeUtils.normalizeType(mRpcMethod.getReturnType());
        // Depends on RpcMethod having found a callback parameter, not on whether rpcCallback is
        // non-null.
        if (isAsyncRequest()) {
            mRequiredResponseType = parserRequiredResponseType(rpcCallback, genericInterfaceType);
        } else {
            mRequiredResponseType = parserResponseTypeFromArguments(args, mReturnType);
        }
    }

    public int getRequestId() {
        return mRequestId;
    }

    public String getBaseUrl() {
        return mInvokeContext.getRpcConfig().getBaseUrl();
    }

    public String getPath() {
        return mRpcMethod.getPath();
    }

    public String getOperationType() {
        return mRpcMethod.getOperationType();
    }

    public boolean isPostRequest() {
        return mRpcMethod.isPostRequest();
    }

    public boolean isParamsNeed() {
        return mRpcMethod.isParamsNeed();
    }

    public SerializeType getSerializeType() {
        return mRpcMethod.getSerializeType();
    }

    public RpcInvokeContext getRpcInvokeContext() {
        return mInvokeContext;
    }

    public RpcMethod getRpcMethod() {
        return mRpcMethod;
    }

    public Method getMethod() {
        return mRpcMethod.getMethod();
    }

    public Object[] getArguments() {
        return mArgs;
    }

    public RpcCallback getCallback() {
        return mCallback;
    }

    public Class getServiceClass() {
        return mRpcMethod.getServiceClass();
    }

    public Type getReturnType() {
        return mReturnType;
    }

    public Type getRequiredResponseType() {
        return mRequiredResponseType;
    }

    public boolean isAsyncRequest() {
        return mRpcMethod.isAsyncRequest();
    }

    boolean collectCommonParams(Map<String, String> queryMap, Map<String, String> bodyMap) {
        String[] bizParams = mRpcMethod.getBizParams();
        int length = bizParams == null ? 0 : bizParams.length;
        if (length == 0) {
            // With no business keys the context is asked once with a null key, and its answer is
            // returned.
            return mInvokeContext.collectCommonParams(null, queryMap, bodyMap);
        }
        int i = 0;
        for (int j = 0; j < length; j++) {
            // Every key is tried even after one fails; the result is true only if all of them
            // succeeded, e.g. 2 of 3 gives false.
            if (mInvokeContext.collectCommonParams(bizParams[j], queryMap, bodyMap)) {
                i++;
            }
        }
        return i == length;
    }

    private Type parserResponseTypeFromArguments(Object[] arguments, Type responseType) {
        Type modelResponseType = null;
        // Only an Object return type is refined. Of the arguments that are Class objects the last
        // one wins, so args ("id", User.class) give User.
        if (responseType == Object.class && arguments.length > 0) {
            for (Object type : arguments) {
                if (type instanceof Class) {
                    modelResponseType = (Type) type;
                }
            }
        }
        return modelResponseType != null ? modelResponseType : responseType;
    }

    private Type parserRequiredResponseType(RpcCallback rpcCallBack, Type genericInterfaceType) {
        Type responseType = null;
        if (genericInterfaceType instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) genericInterfaceType).getActualTypeArguments();
            if (arguments != null && arguments.length != 0) {
                // When the RpcCallback is specified as a parameter, there is only one parameter.
                responseType = arguments[0];
            }
        }
        // A wildcard such as RpcCallback<? extends User> carries no concrete type, so the first
        // type argument of the callback object's first generic interface is used instead. For
        // example, an anonymous RpcCallback<User> gives User.
        if (responseType instanceof WildcardType) {
            Type[] types = null;
            if (rpcCallBack != null) {
                types = rpcCallBack.getClass().getGenericInterfaces();
            }
            if (types != null && types.length > 0) {
                // If that interface is raw, or the callback is null, the wildcard itself is
                // returned.
                if (types[0] instanceof ParameterizedType) {
                    responseType = ((ParameterizedType) types[0]).getActualTypeArguments()[0];
                }
            }
        }
        return responseType;
    }

}
