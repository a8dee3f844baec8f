/*
 * Callback that receives a map of string parameters to report.
 */
package com.bytedance.ies.uikit.report;

import java.util.Map;

public interface ReportCallback {
    void report(Map<String, String> param);
}
