/*
 * Supplies fixed values for the TTNet library's dependency callbacks, such as the host suffix,
 * configuration server names, the cookie domain and a host-to-prefix table. It resolves the
 * Context through RpcService.
 */
package com.bytedance.rpc.transport.ttnet;

import android.content.Context;
import android.location.Address;

import com.bytedance.rpc.RpcService;
import com.bytedance.ttnet.TTNetInit;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class DefaultTTNetDepend implements TTNetInit.TTNetDepend {

    @Override
    public boolean isCronetPluginInstalled() {
        // Answers true without performing any check.
        return true;
    }

    public String executeGet(int timeoutMs, String url) throws Exception {
        return null;
    }

    /**
     * Host manager related methods
     */
    public Map<String, String> getHostReverseMap() {
        // Each key is a full host name and each value is its leading label. Every key equals its
        // value plus getHostSuffix(), and the "ib" entry matches getApiIHostPrefix(). A new map is
        // built on each call.
        Map<String, String> map = new HashMap<>();
        map.put("ib.snssdk.com", "ib");
        map.put("log.snssdk.com", "log");
        map.put("security.snssdk.com", "security");
        map.put("ichannel.snssdk.com", "ichannel");
        map.put("isub.snssdk.com", "isub");
        map.put("mon.snssdk.com", "mon");
        return map;
    }

    @Override
    public String getHostSuffix() {
        return ".snssdk.com";
    }

    @Override
    public String getCdnHostSuffix() {
        return null;
    }

    @Override
    public Context getContext() {
        // Dereferences RpcService.getRpcContext() directly, so that context must be available
        // before this is called. The application context is returned rather than the stored one.
        return RpcService.getRpcContext().getApplicationContext();
    }

    public int checkHttpRequestException(Throwable throwable, String[] urlRecord) {
        return 0;
    }

    @Override
    public String[] getConfigServers() {
        // Builds a new array on every call, so a caller may modify it without affecting later
        // results.
        return new String[]{"dm.toutiao.com", "dm.bytedance.com", "dm.pstatp.com"};
    }

    public String getApiIHostPrefix() {
        return "ib";
    }

    public void onNetConfigUpdate(JSONObject jsonObj, boolean isAppConfig) {

    }

    @Override
    public String getProviderString(Context context, String key, String defValue) {
        return null;
    }

    @Override
    public int getProviderInt(Context context, String key, int defValue) {
        return 0;
    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> map) {

    }

    @Override
    public void mobOnEvent(Context context, String key, String idTag, JSONObject jsonObject) {

    }

    @Override
    public void onAppConfigUpdated(Context context, JSONObject appconfig) {

    }

    @Override
    public void monitorLogSend(String metricsUrl, JSONObject jsonObj) {

    }

    public Address getLocationAdress(Context context) {
        return null;
    }

    @Override
    public String getShareCookieMainDomain() {
        // Unlike getHostSuffix(), this value has no leading dot.
        return "snssdk.com";
    }
}
