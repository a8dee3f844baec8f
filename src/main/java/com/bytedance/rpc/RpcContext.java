/*
 * Holds per-application RPC state: the Application, the current RpcConfig, four interceptor lists
 * and per-bizModel caches of common headers and queries. Interceptors are added only when non-null
 * and not already present, and the package-private getters hand out the live lists. For common
 * params, registerBizModel stores a model under a name and drops any caches built earlier for that
 * name. collectCommonParams then dumps that model into header and query maps on its first use, and
 * copies the cached maps into the caller's maps on every call.
 */
package com.bytedance.rpc;

import android.app.Application;

import com.bytedance.rpc.callback.RpcInterceptor;
import com.bytedance.rpc.callback.RpcInvokeInterceptor;
import com.bytedance.rpc.serialize.SerializeManager;
import com.bytedance.rpc.transport.TransportRequestInterceptor;
import com.bytedance.rpc.transport.TransportResultInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rpc Context.
 */
public class RpcContext {

    private final Application mApplicationContext;
    private RpcConfig mConfig;
    private final List<RpcInterceptor> mRpcInterceptorList = new ArrayList<>(4);
    private final List<TransportRequestInterceptor> mTransportRequestInterceptorList = new ArrayList<>(2);
    private final List<TransportResultInterceptor> mTransportResultInterceptorList = new ArrayList<>(2);
    private final List<RpcInvokeInterceptor> mRpcInvokeInterceptor = new ArrayList<>(2);

    /**
     * Registered models that have not yet been dumped. Its monitor guards this map and both cache
     * maps below.
     */
    private final Map<String, Object> mCommonParams = new HashMap<>(4);
    private final Map<String, Map<String, String>> mCommonHeaders = new HashMap<>(2);
    private final Map<String, Map<String, String>> mCommonQueries = new HashMap<>(2);

    /**
     * Package-private, so instances are created only from within this package.
     */
    RpcContext(Application context, RpcConfig config) {
        mApplicationContext = context;
        mConfig = config;
    }

    public Application getApplicationContext() {
        return mApplicationContext;
    }

    public void addRpcInterceptor(RpcInterceptor rpcInterceptor) {
        if (rpcInterceptor != null) {
            synchronized (mRpcInterceptorList) {
                // The contains check runs inside the lock, so concurrent adds of an equal
                // interceptor still leave it in the list once. List order is the order of first
                // addition.
                if (!mRpcInterceptorList.contains(rpcInterceptor)) {
                    mRpcInterceptorList.add(rpcInterceptor);
                }
            }
        }
    }

    public void removeRpcInterceptor(RpcInterceptor rpcInterceptor) {
        if (rpcInterceptor != null) {
            synchronized (mRpcInterceptorList) {
                mRpcInterceptorList.remove(rpcInterceptor);
            }
        }
    }

    public void addTransportRequestInterceptor(TransportRequestInterceptor interceptor) {
        if (interceptor != null) {
            synchronized (mTransportRequestInterceptorList) {
                if (!mTransportRequestInterceptorList.contains(interceptor)) {
                    mTransportRequestInterceptorList.add(interceptor);
                }
            }
        }
    }

    public void removeTransportRequestInterceptor(TransportRequestInterceptor interceptor) {
        if (interceptor != null) {
            synchronized (mTransportRequestInterceptorList) {
                mTransportRequestInterceptorList.remove(interceptor);
            }
        }
    }

    public void addTransportResultInterceptor(TransportResultInterceptor interceptor) {
        if (interceptor != null) {
            synchronized (mTransportResultInterceptorList) {
                if (!mTransportResultInterceptorList.contains(interceptor)) {
                    mTransportResultInterceptorList.add(interceptor);
                }
            }
        }
    }

    public void removeTransportResultInterceptor(TransportResultInterceptor interceptor) {
        if (interceptor != null) {
            synchronized (mTransportResultInterceptorList) {
                mTransportResultInterceptorList.remove(interceptor);
            }
        }
    }

    public void addRpcInvokeInterceptor(RpcInvokeInterceptor interceptor) {
        if (interceptor != null) {
            // Same rules as the other add methods: null and an equal interceptor already present
            // are both ignored.
            if (!mRpcInvokeInterceptor.contains(interceptor)) {
                mRpcInvokeInterceptor.add(interceptor);
            }
        }
    }

    public void removeRpcInvokeInterceptor(RpcInvokeInterceptor interceptor) {
        if (interceptor != null) {
            mRpcInvokeInterceptor.remove(interceptor);
        }
    }

    public RpcConfig getRpcConfig() {
        return mConfig;
    }

    /**
     * Replaces the config reference; getRpcConfig returns whichever config was set last.
     */
    void updateRpcConfig(RpcConfig config) {
        mConfig = config;
    }

    /**
     * Returns the list object itself, so later add and remove calls show up in it.
     */
    List<RpcInterceptor> getRpcInterceptors() {
        return mRpcInterceptorList;
    }

    List<TransportRequestInterceptor> getTransportRequestInterceptors() {
        return mTransportRequestInterceptorList;
    }

    List<TransportResultInterceptor> getTransportResultInterceptors() {
        return mTransportResultInterceptorList;
    }

    List<RpcInvokeInterceptor> getRpcInvokeInterceptors() {
        return mRpcInvokeInterceptor;
    }

    /**
     * Register bizModel instance, rpc will cache all common params defined in the model.
     *
     * @param bizModelName bizModel
     * @param bizModel     model instance holding the common params
     */
    void registerBizModel(String bizModelName, Object bizModel) {
        synchronized (mCommonParams) {
            // True when a model was already registered under this name, or when caches exist from
            // an earlier dump. Example: register "A", then collect, which dumps "A" and removes it
            // from mCommonParams. Registering "A" again makes put return null, but mCommonHeaders
            // still contains "A", so the old caches are dropped and the next collect dumps the new
            // model.
            boolean replaced = mCommonParams.put(bizModelName, bizModel) != null
                    || mCommonHeaders.containsKey(bizModelName) || mCommonQueries.containsKey(bizModelName);
            if (replaced) {
                Map<String, String> headers = mCommonHeaders.remove(bizModelName);
                Map<String, String> queries = mCommonQueries.remove(bizModelName);
                if (headers != null) {
                    // Clearing the removed maps does not affect callers, because
                    // collectCommonParams gives them copies through putAll.
                    headers.clear();
                }
                if (queries != null) {
                    queries.clear();
                }
            }
        }
    }

    /**
     * Collect common params defined in bizModel.
     *
     * @param bizModelName bizModel
     * @param headers      headers list to load
     * @param queries      queries list to load
     * @return true if load something valid.
     */
    boolean collectCommonParams(String bizModelName, Map<String, String> headers, Map<String, String> queries) {
        synchronized (mCommonParams) {
            Map<String, String> cacheHeaders = mCommonHeaders.get(bizModelName);
            Map<String, String> cacheQueries = mCommonQueries.get(bizModelName);

            // A missing header cache or a missing query cache triggers a dump of the pending
            // model, if one was registered.
            if (cacheHeaders == null || cacheQueries == null) {
                // dump the registered model into the caches on first use
                Object bizModel = mCommonParams.remove(bizModelName);
                if (bizModel != null) {
                    loadCommonParams(bizModelName, bizModel);
                    cacheHeaders = mCommonHeaders.get(bizModelName);
                    cacheQueries = mCommonQueries.get(bizModelName);
                }
            }

            if (cacheHeaders != null && cacheQueries != null) {
                // putAll overwrites any caller entries that share a key with the cached ones.
                headers.putAll(cacheHeaders);
                queries.putAll(cacheQueries);
                return true;
            }

            return false;
        }
    }

    /**
     * Load common params from the model.
     *
     * @param bizModelName bizModel
     * @param bizModel     model instance holding the common params
     */
    private void loadCommonParams(String bizModelName, Object bizModel) {
        // Runs only from collectCommonParams, while the mCommonParams lock is held. Fresh maps
        // replace any earlier caches for this name.
        Map<String, String> newHeaders = new HashMap<String, String>(8);
        Map<String, String> newQueries = new HashMap<String, String>(8);
        SerializeManager.dump(bizModel, newHeaders, newQueries, null);
        mCommonHeaders.put(bizModelName, newHeaders);
        mCommonQueries.put(bizModelName, newQueries);
    }

}
