/*
 * Builds a Dart crash report in one buildReport call, assembling the complete header at once
 * rather than across several event calls.
 */
package com.bytedance.crash.collector;

import android.content.Context;

import com.bytedance.crash.CrashSdk;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.ReportHeader;
import com.bytedance.crash.entity.ReportPayload;
import com.bytedance.crash.util.PayloadHelper;

class DartCollector extends BaseCollector {
    DartCollector(Context context, CrashConfig config, ReportCallback callback) {
        super(CrashType.DART, context, config, callback);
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

        // PayloadHelper.fill runs after setHeader, so the payload already holds the header when
        // fill receives both; CustomJavaCollector builds the same header but skips this step.
        PayloadHelper.fill(wrapper, header, config);
        return wrapper;
    }
}
