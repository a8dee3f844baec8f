/*
 * Sits between the RPC proxies and the transport. Every call goes through the invoke-interceptor
 * chain into dispatch. dispatch chooses callback, Observable or direct execution. execute then
 * runs the whole request and response pipeline on the thread that reached it. The invoker owns one
 * SerializeManager, which encodes bodies and decodes answers. It also owns one TransportClient,
 * created lazily and thrown away by setTransportFactory, so the next call builds a new one.
 * mLatestRequestId holds the last request that entered execute, and cancelRequest forwards an id
 * to the current client.
 */
package com.bytedance.rpc;

import com.bytedance.rpc.annotation.RpcPath;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.callback.RpcInterceptor;
import com.bytedance.rpc.callback.RpcInvokeInterceptor;
import com.bytedance.rpc.internal.TypeUtils;
import com.bytedance.rpc.log.Logger;
import com.bytedance.rpc.serialize.AbstractSerializer;
import com.bytedance.rpc.serialize.SerializeFactory;
import com.bytedance.rpc.serialize.SerializeManager;
import com.bytedance.rpc.serialize.SerializeType;
import com.bytedance.rpc.transport.TransportClient;
import com.bytedance.rpc.transport.TransportClientFactory;
import com.bytedance.rpc.transport.TransportRequest;
import com.bytedance.rpc.transport.TransportRequestInterceptor;
import com.bytedance.rpc.transport.TransportResponse;
import com.bytedance.rpc.transport.TransportResult;
import com.bytedance.rpc.transport.TransportResultInterceptor;
import com.bytedance.rpc.transport.ttnet.DefaultTransportClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Observable;

/**
 * Runs the calls of the RPC proxies: invoke interceptors around the call, then per call the RPC
 * interceptors' preHandle, the request (common params, modifier host/headers/queries, path
 * params, the body serialised by the method's SerializeType), the transport, the decoded answer,
 * and postHandle / exceptionHandle. A method returning Observable gets a cold Observable that
 * does the call on subscription; a method with an RpcCallback parameter runs in the background.
 */
class RpcInvoker {
    /**
     * One cached pool serves all invokers. Each callback request takes a pooled thread, and the
     * pool releases threads that stay idle.
     */
    private static final ExecutorService sAsyncExecutor = Executors.newCachedThreadPool();

    private final RpcContext mContext;
    private final SerializeManager mSerializeManager = new SerializeManager();
    private final RpcRequestModifier mRequestModifier;
    /**
     * Both fields are volatile because getTransportClient reads them outside the lock on its fast
     * path.
     */
    private volatile TransportClientFactory mTransportFactory;
    private volatile TransportClient mTransportClient;
    /**
     * Written by whichever thread last entered execute, so under concurrent calls it holds only
     * one of their ids.
     */
    private volatile int mLatestRequestId;

    RpcInvoker(RpcContext context) {
        mContext = context;
        mRequestModifier = new RpcRequestModifier(context);
    }

    Object invokeWithIntercept(RpcRequest request) {
        RpcInvokeInterceptor[] interceptors = request.getRpcInvokeContext().getRpcInvokeInterceptors();
        // The innermost link calls dispatch, and the loop wraps it from the last interceptor to
        // the first, so interceptors[0] runs outermost. With [A, B], A receives a next that calls
        // B, and B's next calls dispatch. An interceptor that never calls next stops the request
        // from being sent.
        RpcCaller.RpcInvoke chain = new RpcCaller.RpcInvoke() {
            @Override
            public Object invoke(RpcRequest r) {
                return dispatch(r);
            }
        };
        for (int i = interceptors.length - 1; i >= 0; i--) {
            final RpcInvokeInterceptor interceptor = interceptors[i];
            final RpcCaller.RpcInvoke next = chain;
            chain = new RpcCaller.RpcInvoke() {
                @Override
                public Object invoke(RpcRequest r) {
                    return interceptor.intercept(next, r);
                }
            };
        }
        return chain.invoke(request);
    }

    private Object dispatch(final RpcRequest request) {
        if (request.isAsyncRequest()) {
            final RpcCallback callback = request.getCallback();
            // The call and both callbacks run on a pool thread, not on the caller's thread.
            // execute turns every throwable into an RpcException, so this catch covers all
            // failures.
            sAsyncExecutor.execute(new Runnable() {
                @Override
                @SuppressWarnings("unchecked")
                public void run() {
                    Object result;
                    try {
                        result = execute(request, request.getRequiredResponseType());
                    } catch (RpcException e) {
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                        return;
                    }
                    // A null callback still sends the request, and the result is dropped.
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });
            // Callers of a callback-style method get null immediately.
            return null;
        }
        // An Observable<T> is decoded into T. Nothing is sent until subscription, each
        // subscription sends the request again, and errors reach onError.
        if (TypeUtils.getRawType(request.getReturnType()) == Observable.class) {
            final Type type = TypeUtils.getFirstArgument(request.getReturnType());
            return Observable.fromCallable(new Callable<Object>() {
                @Override
                public Object call() {
                    return execute(request, type);
                }
            });
        }
        // Any other return type runs synchronously on the calling thread and throws RpcException
        // on failure.
        return execute(request, request.getRequiredResponseType());
    }

    private Object execute(RpcRequest request, Type responseType) {
        RpcInvokeContext invokeContext = request.getRpcInvokeContext();
        RpcRequestModifier modifier = invokeContext.getModifier();
        RpcInterceptor[] interceptors = invokeContext.getRpcInterceptors();
        Class<?> serviceClass = request.getServiceClass();
        Method method = request.getMethod();
        String operation = request.getOperationType();
        // The id is recorded before any interceptor runs, so a rejected request updates it too.
        mLatestRequestId = request.getRequestId();
        try {
            // The first preHandle that returns false stops the request before anything is built or
            // sent. The catch below still calls exceptionHandle on every interceptor, including
            // those whose preHandle never ran.
            for (RpcInterceptor interceptor : interceptors) {
                if (!interceptor.preHandle(serviceClass, method, request.getArguments(), modifier, operation)) {
                    throw RpcException.newBuilder(RpcException.CODE_INTERCEPTED,
                            "request rejected by " + interceptor.getClass().getName()).build();
                }
            }
            TransportRequest transportRequest = buildTransportRequest(request, modifier);
            // An interceptor may return a replacement request or null, and null keeps the current
            // one, so each interceptor sees the previous interceptor's result.
            for (TransportRequestInterceptor interceptor : invokeContext.getTransportRequestInterceptors()) {
                TransportRequest changed = interceptor.interceptRequest(transportRequest);
                if (changed != null) {
                    transportRequest = changed;
                }
            }
            if (Logger.isLoggableD()) {
                Logger.d(String.format("rpc: %s %s", operation, transportRequest.getUrl()));
            }
            TransportResponse response = getTransportClient().transport(transportRequest);
            Object result;
            try {
                // The answer is decoded with the method's SerializeType, and any exception while
                // decoding becomes CODE_SERIALIZE with the original exception as its cause.
                result = mSerializeManager.getDeserializer(response.getBody(), responseType, request.getSerializeType()).deserialize();
            } catch (Exception e) {
                throw RpcException.newBuilder(RpcException.CODE_SERIALIZE, "can't decode " + responseType + ": " + e).setCause(e).build();
            }
            // Missing response headers become an empty map, so neither the result nor postHandle
            // gets null headers.
            Map<String, String> headers = response.getHeaders() == null
                    ? Collections.<String, String>emptyMap() : response.getHeaders();
            TransportResult transportResult = new TransportResult.Builder()
                    .setRequestId(request.getRequestId())
                    .setHttpCode(response.getHttpCode())
                    .setHttpMsg(response.getHttpMsg())
                    .setContentType(response.getContentType())
                    .setContentLength(response.getContentLength())
                    .setHeaders(headers)
                    .setResult(result)
                    .build();
            for (TransportResultInterceptor interceptor : invokeContext.getTransportResultInterceptors()) {
                interceptor.interceptResult(transportResult, transportRequest);
            }
            // A new ThreadLocal per call serves as an out-parameter in which postHandle may place
            // a replacement result. A non-null replacement is taken and the slot cleared, so the
            // next interceptor sees the new result. Setting null cannot replace a result.
            ThreadLocal<Object> resultReset = new ThreadLocal<>();
            for (RpcInterceptor interceptor : interceptors) {
                boolean pass = interceptor.postHandle(serviceClass, method, result, resultReset, headers, operation);
                Object replaced = resultReset.get();
                if (replaced != null) {
                    result = replaced;
                    resultReset.remove();
                }
                // A rejecting postHandle still has its replacement applied first. The thrown error
                // carries the raw TransportResponse as a tag for exceptionHandle and the caller.
                if (!pass) {
                    RpcException e = RpcException.newBuilder(RpcException.CODE_INTERCEPTED,
                            "result rejected by " + interceptor.getClass().getName()).build();
                    e.setTag(TransportResponse.class, response);
                    throw e;
                }
            }
            return result;
        } catch (Throwable t) {
            // Everything thrown inside, including the interceptors' own rejections, reaches every
            // exceptionHandle as one RpcException, which is then rethrown. An exception thrown by
            // exceptionHandle itself escapes in its place.
            RpcException error = t instanceof RpcException ? (RpcException) t : RpcException.from(t).build();
            for (RpcInterceptor interceptor : interceptors) {
                interceptor.exceptionHandle(serviceClass, method, error, operation);
            }
            throw error;
        }
    }

    private TransportRequest buildTransportRequest(RpcRequest request, RpcRequestModifier modifier) throws Exception {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> queries = new HashMap<>();
        // Common params go in first, so modifier headers and queries overwrite them on equal keys.
        if (request.isParamsNeed()) {
            request.collectCommonParams(headers, queries);
        }
        headers.putAll(modifier.getHeaders());
        queries.putAll(modifier.getQueries());

        Object body = null;
        Object[] args = request.getArguments();
        Annotation[][] annotations = request.getRpcMethod().getParameterAnnotations();
        // The bounds check allows an annotation array shorter than the argument list. If a
        // parameter carries several RpcPath annotations, the last one wins.
        for (int i = 0; i < args.length; i++) {
            RpcPath path = null;
            if (i < annotations.length) {
                for (Annotation a : annotations[i]) {
                    if (a instanceof RpcPath) {
                        path = (RpcPath) a;
                    }
                }
            }
            // An RpcPath parameter becomes a query under the annotation's value, with null turned
            // into an empty string. The first other argument that is not a Class becomes the body,
            // and later ones are ignored. Example: with (@RpcPath id = 7, req), queries get id=7
            // and the body is req.
            if (path != null) {
                queries.put(path.value(), args[i] == null ? "" : String.valueOf(args[i]));
            } else if (!(args[i] instanceof Class) && body == null) {
                body = args[i];
            }
        }

        SerializeType serializeType = request.getSerializeType();
        RpcDataBuilder data = new RpcDataBuilder().setFormData(serializeType == SerializeType.FORM);
        // A POST serialises the body into bytes together with its content type. Any other method
        // passes the body to SerializeManager.dump with the header map and the query map, the
        // query map given twice, and sends no body.
        if (request.isPostRequest()) {
            AbstractSerializer serializer = mSerializeManager.getSerializer(body, serializeType);
            data.setBody(serializer.serialize(), serializer.getContentType());
        } else {
            SerializeManager.dump(body, headers, queries, queries);
        }
        // The maps are added only after dump, so whatever dump wrote into them is included.
        data.addHeaders(headers).addQueries(queries);
        return TransportRequest.newBuilder(request.getRequestId())
                .setSerializerData(data.build())
                .setMethod(request.isPostRequest())
                .setParamsNeed(request.isParamsNeed())
                .setBaseUrl(modifier.getBaseUrl())
                .setPath(request.getPath())
                .setConnectTimeout(modifier.getConnectTimeout())
                .setReadTimeout(modifier.getReadTimeout())
                .setWriteTimeout(modifier.getWriteTimeout())
                .build();
    }

    /**
     * Double-checked creation: the volatile read skips the lock once a client exists, and the
     * second check under the lock stops two threads from creating two clients. Without a factory
     * the default client is built.
     */
    private TransportClient getTransportClient() {
        TransportClient client = mTransportClient;
        if (client == null) {
            synchronized (this) {
                if (mTransportClient == null) {
                    TransportClientFactory factory = mTransportFactory;
                    mTransportClient = factory == null ? new DefaultTransportClient(mContext) : factory.create(mContext, false);
                }
                client = mTransportClient;
            }
        }
        return client;
    }

    /**
     * Synchronised like the creation block, so a client cannot be built from the old factory after
     * the swap. The old client is destroyed, and the next call creates one from the new factory.
     */
    synchronized void setTransportFactory(TransportClientFactory factory) {
        mTransportFactory = factory;
        if (mTransportClient != null) {
            mTransportClient.destroy();
            mTransportClient = null;
        }
    }

    SerializeManager getSerializeManager() {
        return mSerializeManager;
    }

    void registerSerializeFactory(SerializeFactory factory) {
        mSerializeManager.registerSerializeFactory(factory);
    }

    void removeSerializeFactory(SerializeType type) {
        mSerializeManager.removeSerializeFactory(type);
    }

    int getLatestRequestId() {
        return mLatestRequestId;
    }

    /**
     * Only the current client receives the cancel, and if no client exists yet the id is ignored.
     */
    void cancelRequest(int requestId) {
        TransportClient client = mTransportClient;
        if (client != null) {
            client.cancel(requestId);
        }
    }

    RpcRequestModifier getRequestModifier() {
        return mRequestModifier;
    }
}
