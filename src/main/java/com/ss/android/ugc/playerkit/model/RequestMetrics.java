/*
 * Network statistics for one media request: URL, host and server IP, TLS and protocol details,
 * cache headers, DNS, TCP, TLS and request timestamps, sizes, and error code and stage. Gson
 * writes each field under its @SerializedName key, or under the Java field name when there is
 * none. Most numeric fields start at -1, so an unset value differs from a real 0.
 */
package com.ss.android.ugc.playerkit.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 网络请求数据统计
 *
 */
public class RequestMetrics {
    @SerializedName("contentLength")
    public long contentLength;
    @SerializedName("f_key")
    public String fileKey;
    @SerializedName("url")
    public String url;
    @SerializedName("host")
    public String host;
    @SerializedName("server_ip")
    public String serverIp;
    @SerializedName("tls_ver")
    public String tlsVersion;
    /**
     * connectType, remoteAddress, cacheStatus, protocol and responseHeaders carry no annotation,
     * so Gson uses their field names as keys.
     */
    public int connectType = -1;
    public String remoteAddress;
    @SerializedName("cdn_hit")
    public String cdnHit;
    public String cacheStatus;
    /**
     * This key keeps hyphens and mixed case, unlike the snake_case keys around it, so readers must
     * match it exactly.
     */
    @SerializedName("x-cache-Remote")
    public String remoteCache;
    @SerializedName("x_cache")
    public String xCache;
    @SerializedName("x_m_cache")
    public String xmCache;
    @SerializedName("dl_size")
    public long downloadSize = -1;
    @SerializedName("dns_start_t")
    public long dnsStartTime = -1;
    @SerializedName("dns_end_t")
    public long dnsEndTime = -1;
    @SerializedName("err_code")
    public int errorCode = -1;
    /**
     * The unset value here is -100, not the -1 used elsewhere, so checks for an unset stage must
     * compare against -100.
     */
    @SerializedName("err_stage")
    public int errorStage = -100;
    @SerializedName("fb_time_t")
    public long firstByteTime = -1;
    @SerializedName("is_https")
    public int isHttps = -1;
    @SerializedName("is_redirect")
    public int isRedirect = -1;
    public String protocol;
    @SerializedName("req_start_t")
    public long requestStartTime = -1;
    @SerializedName("req_end_t")
    public long requestEndTime = -1;
    public Map<String, String> responseHeaders;
    @SerializedName("socket_reuse")
    public int socketReuse = -1;
    @SerializedName("status_code")
    public int statusCode = -1;
    @SerializedName("task_type")
    public int taskType = -1;
    @SerializedName("tcp_con_end_t")
    public long tcpConnectEndTime = -1;
    @SerializedName("tcp_con_start_t")
    public long tcpConnectStartTime = -1;
    @SerializedName("tls_han_end_t")
    public long tlsHandshakeEndTime = -1;
    @SerializedName("tls_han_start_t")
    public long tlsHandshakeStartTime = -1;
    @SerializedName("ttfb")
    public long timeToFirstByte = -1;
    @SerializedName("url_idx")
    public int urlIndex = -1;
    @SerializedName("tls_resume")
    public int tlsResume = -1;
    @SerializedName("dl_offset")
    public long downloadOffset = -1;
    @SerializedName("server_timing")
    public String serverTiming;


    /**
     * These last fields have no annotation and are written under their field names; totalCost,
     * elapsedTime and reuseCount start at 0, while retryCount starts at -1.
     */
    public long totalCost = 0;
    public long elapsedTime = 0;
    public String httpVersion;
    public String localPath;
    public int retryCount = -1;
    public int reuseCount = 0;
}
