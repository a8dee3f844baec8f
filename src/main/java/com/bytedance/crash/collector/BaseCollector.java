/*
 * Assembles a report by walking event numbers 0 to EVENT_COUNT-1 through buildReportForEvent,
 * threading one ReportPayload through every step and telling the ReportCallback as it goes. The
 * base fills only events 0, 3 and 4; any other number falls to default and adds nothing unless a
 * subclass overrides buildReportForEvent. The three is...Enabled hooks return true here and gate,
 * in turn, the per-event callback, the attachment list and the log lines, so a subclass turns a
 * slice off by overriding its hook.
 */
package com.bytedance.crash.collector;

import android.content.Context;
import android.os.Process;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.ReportPayload;
import com.bytedance.crash.util.AppChecker;
import com.bytedance.crash.util.CrashLogger;

import org.json.JSONArray;

import java.io.File;

/**
 * Builds one kind of crash report in events, each adding a slice: 0 the report's kind and time
 * (subclasses add the header), 1 user data, 2 device facts, 3 attachments, 4 log, 5 extra facts.
 * Subclasses add their slices after the base's and switch attachments, log and sync off.
 */
public abstract class BaseCollector {
    /**
     * Loop bound in buildReport: events 0 through 5; raising it feeds new numbers to
     * buildReportForEvent, where unknown ones reach default and do nothing.
     */
    public static final int EVENT_COUNT = 6;

    protected final CrashType type;
    protected final Context context;
    protected final CrashConfig config;
    protected final ReportCallback callback;

    BaseCollector(CrashType type, Context context, CrashConfig config, ReportCallback callback) {
        this.type = type;
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    /** Runs every event on the payload (a new one for null) and tells the callback. */
    public ReportPayload buildReport(ReportPayload wrapper) {
        if (wrapper == null) wrapper = new ReportPayload();
        for (int event = 0; event < EVENT_COUNT; event++) {
            // The returned payload replaces wrapper, so an override may hand back a different
            // object and every later event and callback sees that one.
            wrapper = buildReportForEvent(event, wrapper);
            // With sync on and six events the callback fires six times with complete false, then
            // once more below with true: seven calls in all, or one when sync is off.
            if (isSyncEnabled() && callback != null) callback.onReport(type, wrapper, false);
        }
        if (callback != null) callback.onReport(type, wrapper, true);
        return wrapper;
    }

    /**
     * Override point: a subclass handles its own event numbers, and calling super keeps the slices
     * for 0, 3 and 4.
     */
    public ReportPayload buildReportForEvent(int event, ReportPayload wrapper) {
        switch (event) {
            case 0:
                wrapper.put("crash_type", type.getName());
                // crash_time comes from the payload itself (its constructor's time, or when it was
                // created), not from when this event runs.
                wrapper.put("crash_time", wrapper.getCrashTime());
                break;
            case 3:
                if (isAttachmentEnabled()) attachFiles(wrapper);
                break;
            case 4:
                if (isLogcatEnabled()) attachLogcat(wrapper);
                break;
            default:
                break;
        }
        return wrapper;
    }

    /** Process and thread facts. */
    protected void attachCommonInfo(ReportPayload wrapper) {
        wrapper.put("pid", Process.myPid());
        wrapper.put("crash_thread_name", Thread.currentThread().getName());
        wrapper.put("is_main_process", AppChecker.isMainProcess(context));
        wrapper.put("native_limit", getNativeLimit());
    }

    /** The SDK's own last log lines. */
    protected void attachLogcat(ReportPayload wrapper) {
        JSONArray lines = new JSONArray();
        for (String line : CrashLogger.recentLines()) lines.put(line);
        wrapper.put("logcat", lines);
    }

    /** The names of the config's attachment files that exist. */
    protected void attachFiles(ReportPayload wrapper) {
        JSONArray names = new JSONArray();
        for (File file : config.getAttachments()) {
            // Only regular files count, so a missing path or a directory is left out; the absolute
            // path is stored, not the file's contents.
            if (file.isFile()) names.put(file.getAbsolutePath());
        }
        // An empty list (no configured files, or none is a regular file) leaves the attachments
        // key out rather than writing an empty array.
        if (names.length() > 0) wrapper.put("attachments", names);
    }

    public int getNativeLimit() {
        return config.getNativeLimit();
    }

    protected boolean isSyncEnabled() {
        return true;
    }

    protected boolean isAttachmentEnabled() {
        return true;
    }

    protected boolean isLogcatEnabled() {
        return true;
    }
}
