/*
 * Holds per-service call settings layered over a shared RpcContext: its own RPC interceptor list,
 * plus an RpcRequestModifier that receives timeout, base URL, header and query changes. The
 * package-level getters copy the context's interceptor lists into arrays, and the RPC interceptor
 * array places context-wide entries ahead of local ones. collectCommonParams merges static config
 * headers and queries before asking the context for dynamic ones. getMonitorTimeout derives a
 * single bound from the modifier's three timeouts.
 */
package com.bytedance.rpc;

import android.app.Application;

import com.bytedance.rpc.callback.RpcInterceptor;
import com.bytedance.rpc.callback.RpcInvokeInterceptor;
import com.bytedance.rpc.transport.TransportRequestInterceptor;
import com.bytedance.rpc.transport.TransportResultInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RPC 调用上下文
 */

public class RpcInvokeContext {
    //自定义拦截器
    private final List<RpcInterceptor> mRpcInterceptorList = new ArrayList<>(4);
    //RPC操作类
    private RpcContext mContext;
    //配置修改器
    private RpcRequestModifier mModifier;

    RpcInvokeContext(RpcContext context) {
        mContext = context;
        mModifier = new RpcRequestModifier(mContext);
    }

    /**
     * RPC接口函数调用拦截器
     */
    public void addRpcInterceptor(RpcInterceptor interceptor) {
        if (interceptor != null) {
            synchronized (mRpcInterceptorList) {
                // Membership check and add share the lock, so an interceptor already present is
                // silently ignored rather than added twice.
                if (!mRpcInterceptorList.contains(interceptor)) {
                    mRpcInterceptorList.add(interceptor);
                }
            }
        }
    }

    /**
     * 删除RPC接口函数调用拦截器
     */
    public void removeRpcInterceptor(RpcInterceptor interceptor) {
        if (interceptor != null) {
            synchronized (mRpcInterceptorList) {
                mRpcInterceptorList.remove(interceptor);
            }
        }
    }

    public void setTimeout(long connectTimeout, long readTimeout, long writeTimeout) {
        mModifier.setTimeout(connectTimeout, readTimeout, writeTimeout);
    }

    public void setBaseUrl(String baseUrl) {
        mModifier.setBaseUrl(baseUrl);
    }

    public void addHeader(String key, String value) {
        mModifier.addHeader(key, value);
    }

    public void addQuery(String key, String value) {
        mModifier.addQuery(key, value);
    }

    void updateConfig(RpcConfig config) {
        mModifier.updateConfig(config);
    }

    boolean collectCommonParams(String url, Map<String, String> headers, Map<String, String> queries) {
        // Config values overwrite any same-named keys already in the caller's maps; with a null
        // url the dynamic step is skipped and true is returned, otherwise the result is whatever
        // the context reports.
        final RpcConfig config = getRpcConfig();
        //全局静态公共参数
        headers.putAll(config.getHeaders());
        queries.putAll(config.getQueries());
        //RpcContext里的动态请求参数
        return (url == null) || mContext.collectCommonParams(url, headers, queries);
    }

    Application getApplication() {
        return mContext.getApplicationContext();
    }

    /**
     * @return 获取RPC配置
     */
    RpcConfig getRpcConfig() {
        return mContext.getRpcConfig();
    }

    RpcRequestModifier getModifier() {
        return mModifier;
    }

    /**
     * 获取RPC请求拦截器数组
     */
    RpcInterceptor[] getRpcInterceptors() {
        // Builds a fresh array each call, context interceptors first, then local ones; for example
        // 2 context and 3 local entries give length 5 with the local ones at indexes 2 to 4.
        final List<RpcInterceptor> preList = mContext.getRpcInterceptors();
        final List<RpcInterceptor> list = mRpcInterceptorList;
        int preSize = preList == null ? 0 : preList.size();
        int size = list == null ? 0 : list.size();
        RpcInterceptor[] array = new RpcInterceptor[preSize + size];
        if (preSize > 0) {
            preList.toArray(array);
        }
        if (size > 0) {
            // With no context entries, toArray can fill the array directly; otherwise the local
            // entries are copied one by one after the prefix.
            if (preSize == 0) {
                list.toArray(array);
            } else {
                for (int i = 0; i < size; ++i) {
                    array[preSize + i] = list.get(i);
                }
            }
        }
        return array;
    }

    /**
     * 获取RPC传输请求拦截器数组
     */
    TransportRequestInterceptor[] getTransportRequestInterceptors() {
        // A null or empty list from the context yields an empty array, never null; the same holds
        // for the two getters below.
        final List<TransportRequestInterceptor> list = mContext.getTransportRequestInterceptors();
        int size = list == null ? 0 : list.size();
        TransportRequestInterceptor[] array = new TransportRequestInterceptor[size];
        if (size > 0) {
            list.toArray(array);
        }
        return array;
    }

    /**
     * 获取RPC传输结果拦截器数组
     */
    TransportResultInterceptor[] getTransportResultInterceptors() {
        final List<TransportResultInterceptor> list = mContext.getTransportResultInterceptors();
        int size = list == null ? 0 : list.size();
        TransportResultInterceptor[] array = new TransportResultInterceptor[size];
        if (size > 0) {
            list.toArray(array);
        }
        return array;
    }

    /**
     * 获取RPC 调用拦截器数组
     */
    RpcInvokeInterceptor[] getRpcInvokeInterceptors() {
        final List<RpcInvokeInterceptor> list = mContext.getRpcInvokeInterceptors();
        int size = list == null ? 0 : list.size();
        RpcInvokeInterceptor[] array = new RpcInvokeInterceptor[size];
        if (size > 0) {
            list.toArray(array);
        }
        return array;
    }

    public long getMonitorTimeout() {
        final long connect = mModifier.getConnectTimeout();
        final long read = mModifier.getReadTimeout();
        final long write = mModifier.getWriteTimeout();
        // Only when all three timeouts are positive is a sum returned, plus a 100 ms margin: 1000,
        // 2000 and 3000 give 6100; if any is zero or negative the result is 0.
        if (connect > 0L && read > 0L && write > 0L) {
            return connect + read + write + 100L;
        }
        return 0L;
    }
}
