/*
 * One process-wide instance keeps log_pb beans in a HashMap. Every method is synchronized on that
 * instance, so code on different threads can share it. No entry is ever removed, and a later put
 * under the same request id replaces the earlier bean.
 */
package com.bytedance.ultraman.basemodel;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the log_pb of each list request by its request id (impr_id), so an event about an item
 * can carry the log_pb of the request that delivered it. The search page also leaves its request
 * id as the global search one for the pages it opens.
 */
public class LogPbHelper {

    private static final LogPbHelper INSTANCE = new LogPbHelper();

    private final Map<String, LogPbBean> logPbs = new HashMap<>();
    private final Gson gson = new Gson();
    private String globalSearchRequestId;

    public static LogPbHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A blank id or a null bean stores nothing.
     */
    public synchronized void putLogPb(String requestId, LogPbBean logPb) {
        if (TextUtils.isEmpty(requestId) || logPb == null) {
            return;
        }
        logPbs.put(requestId, logPb);
    }

    /**
     * The stored log_pb as JSON text; a request id with none stored gives one holding just the
     * id, an empty id gives "".
     */
    public synchronized String getLogPb(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            // An empty id gives "", not a JSON object; getGlobalLogPbForSearch ends here until a
            // search id has been set.
            return "";
        }
        LogPbBean bean = logPbs.get(requestId);
        if (bean == null) {
            // For an unknown id, a bean holding just the id still names the request: "r1" gives
            // {"impr_id":"r1"}.
            bean = new LogPbBean();
            bean.imprId = requestId;
        }
        return gson.toJson(bean);
    }

    public synchronized LogPbBean getLogPbBean(String requestId) {
        // Unlike getLogPb there is no fallback here: an unknown or null id gives null.
        return requestId == null ? null : logPbs.get(requestId);
    }

    public synchronized void putGlobalLogPbForSearch(String requestId) {
        globalSearchRequestId = requestId;
    }

    public synchronized String getGlobalLogPbForSearch() {
        // This calls getLogPb while holding the lock; the lock is reentrant, so the call does not
        // block.
        return getLogPb(globalSearchRequestId);
    }
}
