/*
 * Static entry point that owns one shared RpcContext and RpcInvoker, which init creates and most
 * other calls need, throwing a RuntimeException otherwise. getProxy builds a JDK dynamic proxy on
 * each call. Its handler gets the shared invoker and a per-interface RpcInvokeContext cached in a
 * map, so all proxies of one interface share that context. Interceptors can be added globally on
 * the RpcContext or per interface on these cached contexts. Config updates go to the RpcContext
 * and, for some changes, to every cached per-interface context.
 */
package com.bytedance.rpc;

import android.app.Application;

import com.bytedance.rpc.annotation.RpcBizParam;
import com.bytedance.rpc.callback.RpcInterceptor;
import com.bytedance.rpc.callback.RpcInvokeInterceptor;
import com.bytedance.rpc.log.LogInterceptor;
import com.bytedance.rpc.log.LogLevel;
import com.bytedance.rpc.log.Loggable;
import com.bytedance.rpc.log.Logger;
import com.bytedance.rpc.serialize.SerializeFactory;
import com.bytedance.rpc.serialize.SerializeManager;
import com.bytedance.rpc.serialize.SerializeType;
import com.bytedance.rpc.transport.TransportClientFactory;
import com.bytedance.rpc.transport.TransportRequestInterceptor;
import com.bytedance.rpc.transport.TransportResultInterceptor;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class RpcService {
    /**
     * Created in init right after sContext and built from it; null until init has run.
     */
    private static volatile RpcInvoker sRpcInvoker;
    private static volatile RpcContext sContext;

    /**
     * Holds one RpcInvokeContext per service interface, created lazily in getRpcInvokeContext,
     * which locks on this map while reading and inserting.
     */
    private static Map<Class<?>, RpcInvokeContext> sRpcInvokeContext = new HashMap<>(4);

    /**
     * Only the first call with non-null arguments builds the context and invoker. Later calls just
     * log the config at debug level and leave the existing context and its config unchanged, so
     * settings must be changed afterwards through updateRpcConfig.
     */
    public static void init(Application application, RpcConfig config) {
        if (application == null || config == null) {
            throw new RuntimeException("parameters of RpcService.init should not be null ");
        }
        if (Logger.isLoggableD()) {
            Logger.d(String.format("rpc: init config=%s", config));
        }
        if (sContext == null) {
            sContext = new RpcContext(application, config);
            sRpcInvoker = new RpcInvoker(sContext);
        }
    }

    public static synchronized boolean isInitialized() {
        return sContext != null;
    }

    /**
     * Null models are ignored. A non-null model needs a prior init and a class annotated with
     * RpcBizParam, whose value becomes the registration key; otherwise it is only logged at debug
     * level and dropped.
     */
    public static void registerBizModel(Object bizModel) {
        if (bizModel != null) {
            throwIfNotInitialized();
            RpcBizParam rpcBizParam = bizModel.getClass().getAnnotation(RpcBizParam.class);
            if (rpcBizParam == null) {
                if (Logger.isLoggableD()) {
                    Logger.d(String.format("rpc: registerBizCommonModel with wrong argument=%s,it should have annotation RpcBizParam", bizModel));
                }
            } else {
                sContext.registerBizModel(rpcBizParam.value(), bizModel);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getProxy(Class<T> serviceInterface) {
        throwIfNotInitialized();
        return (T) Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class[]{serviceInterface},
                new RpcInvocationHandler(serviceInterface, sRpcInvoker, getRpcInvokeContext(serviceInterface)));
    }

    public static RpcContext getRpcContext() {
        throwIfNotInitialized();
        return sContext;
    }

    public static RpcConfig getRpcConfig() {
        throwIfNotInitialized();
        return sContext.getRpcConfig();
    }

    /**
     * 更新rpc配置
     *
     * @param config
     */
    public static boolean updateRpcConfig(RpcConfig config) {
        boolean result = false;
        if (config != null) {
            throwIfNotInitialized();
            int changeValue = config.computeChangedFlag(getRpcConfig(), true);
            if (changeValue != 0) {
                result = true;
                updateContextConfig(config);
            }
        }
        return result;
    }

    /**
     * Accepts either a service interface Class, giving its lazily created cached context, or a
     * proxy from getProxy, giving the context its handler holds; anything else ends in
     * IllegalArgumentException.
     */
    public static RpcInvokeContext getRpcInvokeContext(Object serviceOrProxy) {
        if (serviceOrProxy instanceof Class) {
            synchronized (sRpcInvokeContext) {
                RpcInvokeContext rpcInvokeContext = sRpcInvokeContext.get(serviceOrProxy);
                if (rpcInvokeContext == null) {
                    throwIfNotInitialized();
                    // Created at most once per class, because the lookup, creation and insertion
                    // all happen while holding the map lock.
                    rpcInvokeContext = createRPContext();
                    sRpcInvokeContext.put((Class) serviceOrProxy, rpcInvokeContext);
                }
                return rpcInvokeContext;
            }
        } else {
            if (Proxy.isProxyClass(serviceOrProxy.getClass())) {
                RpcInvocationHandler handler = (RpcInvocationHandler) Proxy.getInvocationHandler(serviceOrProxy);
                return handler.getRpcInvokeContext();
            }
        }
        throw new IllegalArgumentException(serviceOrProxy.getClass().getName() + " class is not a proxy class ");
    }

    /**
     * With no classes given, the interceptor is added to the shared RpcContext. Otherwise it goes
     * only into the context of each listed non-null interface, creating that context if needed.
     */
    public static void addRpcInterceptor(RpcInterceptor rpcInterceptor, Class<?>... proxyClassList) {
        if (rpcInterceptor != null) {
            if (proxyClassList == null || proxyClassList.length == 0) {
                sContext.addRpcInterceptor(rpcInterceptor);
            } else {
                for (Class<?> proxyClass : proxyClassList) {
                    if (proxyClass != null) {
                        getRpcInvokeContext(proxyClass).addRpcInterceptor(rpcInterceptor);
                    }
                }
            }
        }
    }

    /**
     * Mirrors addRpcInterceptor, so an interceptor must be removed with the same class list it was
     * added with, since the global and per-interface registrations live in different objects.
     */
    public static void removeRpcInterceptor(RpcInterceptor rpcInterceptor, Class<?>... proxyClassList) {
        if (rpcInterceptor != null) {
            throwIfNotInitialized();
            if (proxyClassList == null || proxyClassList.length == 0) {
                sContext.removeRpcInterceptor(rpcInterceptor);
            } else {
                for (Class<?> proxyClass : proxyClassList) {
                    if (proxyClass != null) {
                        getRpcInvokeContext(proxyClass).removeRpcInterceptor(rpcInterceptor);
                    }
                }
            }
        }
    }

    /**
     * Null is ignored. This method and the other transport and invoke interceptor methods call
     * sContext directly, so init must have run first.
     */
    public static void addTransportRequestInterceptor(TransportRequestInterceptor requestInterceptor) {
        if (requestInterceptor != null) {
            sContext.addTransportRequestInterceptor(requestInterceptor);
        }
    }

    public static void removeTransportRequestInterceptor(TransportRequestInterceptor requestInterceptor) {
        if (requestInterceptor != null) {
            sContext.removeTransportRequestInterceptor(requestInterceptor);
        }
    }

    public static void addTransportResultInterceptor(TransportResultInterceptor resultInterceptor) {
        if (resultInterceptor != null) {
            sContext.addTransportResultInterceptor(resultInterceptor);
        }
    }

    public static void addRpcInvokeInterceptor(RpcInvokeInterceptor invokeInterceptor) {
        if (invokeInterceptor != null) {
            sContext.addRpcInvokeInterceptor(invokeInterceptor);
        }
    }

    public static void removeRpcInvokeInterceptor(RpcInvokeInterceptor invokeInterceptor) {
        if (invokeInterceptor != null) {
            sContext.removeRpcInvokeInterceptor(invokeInterceptor);
        }
    }

    public static void removeTransportResultInterceptor(TransportResultInterceptor resultInterceptor) {
        if (resultInterceptor != null) {
            sContext.removeTransportResultInterceptor(resultInterceptor);
        }
    }

    public static void setTransportFactory(TransportClientFactory transportFactory) {
        throwIfNotInitialized();
        sRpcInvoker.setTransportFactory(transportFactory);
    }

    public static SerializeManager getSerializeManager() {
        throwIfNotInitialized();
        return sRpcInvoker.getSerializeManager();
    }

    public static void registerSerializeFactory(SerializeFactory factory) {
        throwIfNotInitialized();
        sRpcInvoker.registerSerializeFactory(factory);
    }

    /**
     * Before init this is a no-op rather than an error.
     */
    public static void removeSerializeFactory(SerializeType serializeType) {
        if (sRpcInvoker != null) {
            sRpcInvoker.removeSerializeFactory(serializeType);
        }
    }

    /**
     * Before init this yields a fresh builder. After init it starts from the current config, so a
     * caller sets only what should change, then builds and passes the result to updateRpcConfig.
     */
    public static RpcConfig.Builder createRpcConfigBuilder() {
        RpcConfig.Builder builder;
        if (sContext == null) {
            builder = new RpcConfig.Builder();
        } else {
            builder = sContext.getRpcConfig().toBuilder();
        }
        return builder;
    }

    /**
     * Reads from the shared invoker, so this and the request methods below need init to have run.
     */
    public static int getLatestRequestId() {
        return sRpcInvoker.getLatestRequestId();
    }

    public static void cancelRequest(int requestId) {
        sRpcInvoker.cancelRequest(requestId);
    }

    public static RpcRequestModifier getRpcRequestModify() {
        return sRpcInvoker.getRequestModifier();
    }

    /**
     * 设置log显示等级
     *
     * @param logLevel
     */
    public static void setLogLevel(LogLevel logLevel) {
        Logger.setLogLevel(logLevel);
    }

    /**
     * 设置log tag
     *
     * @param logTag
     */
    public static void setLogTag(String logTag) {
        Logger.setLogTag(logTag);
    }

    /**
     * 设置log输出代理
     *
     * @param loggable
     */
    public static void setLogDelegate(Loggable loggable) {
        Logger.setLogDelegate(loggable);
    }

    /**
     * 设置log输出拦截器
     *
     * @param interceptor
     */
    public static void setLogInterceptor(LogInterceptor interceptor) {
        Logger.setLogIntercept(interceptor);
    }

    /**
     * The shared context is always updated. Per-interface contexts are updated only when
     * config.changed(9) holds and at least one context has been created.
     */
    private static void updateContextConfig(RpcConfig config) {
        sContext.updateRpcConfig(config);
        if (config.changed(9) && !sRpcInvokeContext.isEmpty()) {
            synchronized (RpcService.class) {
                for (Map.Entry<Class<?>, RpcInvokeContext> entry : sRpcInvokeContext.entrySet()) {
                    entry.getValue().updateConfig(config);
                }
            }
        }
    }

    /**
     * Each per-interface context is built on the shared sContext, so this runs only after init.
     */
    private static RpcInvokeContext createRPContext() {
        return new RpcInvokeContext(sContext);
    }

    private static void throwIfNotInitialized() {
        if (sContext == null) {
            throw new RuntimeException("had you called RpcService.init(Application,RpcConfig)");
        }
    }

}
