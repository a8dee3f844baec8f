/*
 * Builds a Java crash report in stages, one per event code passed to buildReportForEvent. Event 0
 * creates the header and the payload's base fields. Events 1, 2 and 5 read that header back with
 * getHeader and add to it, so event 0 must run first on the same payload. Any other code leaves
 * the payload as the base class returned it.
 */
package com.bytedance.crash.collector;

import android.content.Context;

import com.bytedance.crash.CrashSdk;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.ReportHeader;
import com.bytedance.crash.entity.ReportPayload;
import com.bytedance.crash.util.FdMonitor;
import com.bytedance.crash.util.PayloadHelper;

class JavaCollector extends BaseCollector {

    JavaCollector(Context context, CrashConfig config, ReportCallback callback) {
        super(CrashType.JAVA, context, config, callback);
    }

    @Override
    public ReportPayload buildReportForEvent(int event, ReportPayload wrapper) {
        wrapper = super.buildReportForEvent(event, wrapper);

        switch (event) {
            case 0: {
                wrapper.put("app_count", Integer.valueOf(1));
                wrapper.put("magic_tag", "ss_app_log");

                attachCommonInfo(wrapper);

                ReportHeader header = ReportHeader.create(context);
                header.putCommonParams(CrashSdk.getCommonParams().getParamsMap());
                wrapper.setHeader(header);

                PayloadHelper.fill(wrapper, header, config);
            }
            break;
            case 2:
                ReportHeader.addBasicInfo(wrapper.getHeader());
                // The key carries the descriptor count; for example, a count of 120 gives the key
                // fd:120, which holds the list. FdMonitor.reset runs only after both values have
                // been read.
                wrapper.put("fd:" + FdMonitor.getFdCount(), FdMonitor.getFdList());
                FdMonitor.reset();
                break;
            case 1: {
                ReportHeader header = wrapper.getHeader();
                header.putUserData(CrashSdk.getUserData().getValues());
                header.putExtraInfo(CrashSdk.getCommonParams().getExtraInfo());
            }
            break;
            case 5:
                ReportHeader.addExtraInfo(wrapper.getHeader());
                break;
        }
        return wrapper;
    }
}
