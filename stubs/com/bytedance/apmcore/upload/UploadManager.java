// Stand-in for the APM SDK core's uploader (maker's monitor SDK, not served): every interval posts the stored
// events as a JSON array (through the ByteTransformer) to <host>monitor/collect/ with the
// registered IHttpService; a failed post puts the events back (newest 1000 kept) and goes to the
// IExceptionHandler.
package com.bytedance.apmcore.upload;

import com.bytedance.apm.impl.DefaultTTNetImpl;
import com.bytedance.apmcore.service.ServiceManager;
import com.bytedance.apmcore.store.db.DbManager;
import com.bytedance.apmcore.upload.handler.IExceptionHandler;
import com.bytedance.services.apm.api.ByteTransformer;
import com.bytedance.services.apm.api.IHttpService;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UploadManager {
    static final long DEFAULT_INTERVAL_MS = 30_000L;
    static final int MAX_KEPT = 1000;
    private static final UploadManager INSTANCE = new UploadManager();
    private ScheduledExecutorService scheduler;

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (scheduler != null) return;
        NetworkConfig config = ServiceManager.getService(NetworkConfig.class);
        long interval = config == null || config.getUploadIntervalMs() <= 0
                ? DEFAULT_INTERVAL_MS : config.getUploadIntervalMs();
        scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "apm-upload");
            thread.setDaemon(true);
            return thread;
        });
        scheduler.scheduleWithFixedDelay(this::uploadNow, interval, interval, TimeUnit.MILLISECONDS);
    }

    /** Posts what is stored now; answers how many events were sent. */
    public int uploadNow() {
        List<JSONObject> events = DbManager.getInstance().takeAll();
        if (events.isEmpty()) return 0;
        NetworkConfig config = ServiceManager.getService(NetworkConfig.class);
        String host = config == null ? NetworkConfig.defaultHost() : config.getUploadHost();
        IHttpService http = ServiceManager.getService(IHttpService.class);
        if (http == null) http = new DefaultTTNetImpl();
        ByteTransformer transformer = ServiceManager.getService(ByteTransformer.class);
        try {
            byte[] body = new JSONArray(events).toString().getBytes(StandardCharsets.UTF_8);
            if (transformer != null) body = transformer.transform(body);
            String url = host.endsWith("/") ? host + "monitor/collect/" : host + "/monitor/collect/";
            http.doPost(url, body, Collections.singletonMap("Content-Type", "application/json"));
            return events.size();
        } catch (Exception e) {
            DbManager.getInstance().insertAll(events);
            DbManager.getInstance().trimTo(MAX_KEPT);
            IExceptionHandler handler = ServiceManager.getService(IExceptionHandler.class);
            if (handler != null) handler.handle(e);
            return 0;
        }
    }
}
