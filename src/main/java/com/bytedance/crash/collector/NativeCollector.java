/*
 * Builds a native crash report in stages keyed by event code. Event 0 creates the header and runs
 * PayloadHelper.fill, event 2 adds basic info and the file-descriptor snapshot, and event 1 adds
 * user data and extra info to the header. There is no case for event 5, so, unlike JavaCollector,
 * extra header info is not added here. The class also supplies its own logcat source, takes its
 * native limit from NativeCrashCollector, and turns off sync and logcat through its flags.
 */
package com.bytedance.crash.collector;

import android.content.Context;

import com.bytedance.crash.CrashSdk;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.core.LogcatUtil;
import com.bytedance.crash.entity.ReportHeader;
import com.bytedance.crash.entity.ReportPayload;
import com.bytedance.crash.nativecrash.NativeCrashCollector;
import com.bytedance.crash.util.FdMonitor;
import com.bytedance.crash.util.PayloadHelper;

import org.json.JSONArray;

class NativeCollector extends BaseCollector {

    NativeCollector(Context context, CrashConfig config, ReportCallback callback) {
        super(CrashType.NATIVE, context, config, callback);
    }

    @Override
    public ReportPayload buildReportForEvent(int event, ReportPayload wrapper) {
        wrapper = super.buildReportForEvent(event, wrapper);

        switch (event) {
            case 0: {
                ReportHeader header = ReportHeader.create(context);
                header.putCommonParams(CrashSdk.getCommonParams().getParamsMap());
                wrapper.setHeader(header);

                PayloadHelper.fill(wrapper, header, config);
            }
            break;
            case 2:
                ReportHeader.addBasicInfo(wrapper.getHeader());
                // Uses the same key scheme as JavaCollector; for example, a count of 120 gives the
                // key fd:120.
                wrapper.put("fd:" + FdMonitor.getFdCount(), FdMonitor.getFdList());
                FdMonitor.reset();
                break;
            case 1: {
                ReportHeader header = wrapper.getHeader();
                header.putUserData(CrashSdk.getUserData().getValues());
                header.putExtraInfo(CrashSdk.getCommonParams().getExtraInfo());
            }
            break;
        }
        return wrapper;
    }


    @Override
    protected void attachLogcat(ReportPayload wrapper) {
        // Logcat is read for the payload's crash time. When that yields null or an empty array,
        // the base class attachment runs instead, so an empty result here does not become an empty
        // logcat field.
        JSONArray logcat = LogcatUtil.getLogcat(wrapper.getCrashTime());
        if (logcat != null && logcat.length() > 0) {
            wrapper.put("logcat", logcat);
        } else {
            super.attachLogcat(wrapper);
        }
    }

    @Override
    public int getNativeLimit() {
        return NativeCrashCollector.getLimit();
    }

    @Override
    protected boolean isSyncEnabled() {
        return false;
    }

    @Override
    protected boolean isLogcatEnabled() {
        return false;
    }
}
