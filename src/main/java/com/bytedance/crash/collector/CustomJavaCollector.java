/*
 * Builds a custom-Java crash report in one buildReport call. After the base class step, it creates
 * a fresh header and fills it with basic and extra info and with the SDK's common params, user
 * data and extra info, then attaches the header to the payload. Unlike DartCollector, it does not
 * run PayloadHelper.fill.
 */
package com.bytedance.crash.collector;

import android.content.Context;

import com.bytedance.crash.CrashSdk;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.ReportHeader;
import com.bytedance.crash.entity.ReportPayload;

@Deprecated
class CustomJavaCollector extends BaseCollector {

    CustomJavaCollector(Context context, CrashConfig config, ReportCallback callback) {
        super(CrashType.CUSTOM_JAVA, context, config, callback);
    }

    @Override
    public ReportPayload buildReport(ReportPayload wrapper) {
        wrapper = super.buildReport(wrapper);
        ReportHeader header = ReportHeader.create(context);
        ReportHeader.addBasicInfo(header);
        ReportHeader.addExtraInfo(header);
        header.putCommonParams(CrashSdk.getCommonParams().getParamsMap());
        header.putUserData(CrashSdk.getUserData().getValues());
        header.putExtraInfo(CrashSdk.getCommonParams().getExtraInfo());
        wrapper.setHeader(header);
        return wrapper;
    }
}
