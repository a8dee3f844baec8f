/*
 * Turns each call on a proxied RPC interface into an RpcRequest and passes it to an RpcInvoker.
 * invoke resolves the reflected Method to a cached RpcMethod, which builds the request from the
 * shared RpcInvokeContext and the call's arguments. The handler then returns whatever
 * invokeWithIntercept returns.
 */
package com.bytedance.rpc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rpc接口函数触发器
 * <p>
 * 当Rpc Service的接口函数触发的时候
 * 会触发RpcInvocationHandler的{#invoke}
 */
public class RpcInvocationHandler implements InvocationHandler {
    private Class<?> mClazz;
    private RpcInvoker mRpcInvoker;
    private RpcInvokeContext mRpcInvokeContext;
    /**
     * Keyed by reflected Method; entries are never removed, so the cache holds one RpcMethod per
     * distinct method called for the handler's lifetime.
     */
    private final Map<Method, RpcMethod> mMethodCache = new LinkedHashMap<>();

    public RpcInvocationHandler(Class<?> clazz, RpcInvoker rpcInvoker, RpcInvokeContext context) {
        mClazz = clazz;
        mRpcInvoker = rpcInvoker;
        mRpcInvokeContext = context;
    }

    /**
     * 触发RPC接口调用
     *
     * @param proxy  服务类(生成的Proxy类)
     * @param method 触发接口,就是我们自己写的接口
     * @param args   入参
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        //创建RPC请求对象
        final RpcRequest rpcRequest = createRpcRequest(mRpcInvokeContext, method, args);
        //拦截器拦截后,调用
        return mRpcInvoker.invokeWithIntercept(rpcRequest);
    }

    public RpcInvokeContext getRpcInvokeContext() {
        return mRpcInvokeContext;
    }

    private RpcRequest createRpcRequest(RpcInvokeContext invokeContext, Method method, Object[] args) {
        final RpcMethod rpcMethod = loadRpcMethod(method);
        return rpcMethod.toRequest(invokeContext, args);
    }

    /**
     * 加载方法
     */
    private RpcMethod loadRpcMethod(Method method) {
        RpcMethod rpcMethod;
        // Lookup and insert run under one lock, so two threads calling the same method at once
        // cannot build two RpcMethod instances for it.
        synchronized (mMethodCache) {
            rpcMethod = mMethodCache.get(method);
            if (rpcMethod == null) {
                rpcMethod = new RpcMethod(mClazz, method);
                mMethodCache.put(method, rpcMethod);
            }
        }
        return rpcMethod;
    }
}
