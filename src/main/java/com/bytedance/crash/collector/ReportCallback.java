/*
 * Listener that BaseCollector.buildReport calls with the report's type and the payload built so
 * far.
 */
package com.bytedance.crash.collector;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.ReportPayload;

/**
 * Hears a report being built: after each event when the collector syncs (complete false), and
 * once when it is done (complete true).
 */
public interface ReportCallback {
    void onReport(CrashType type, ReportPayload payload, boolean complete);
}
