/*
 * Builds reports for the ENSURE crash type without creating a header of its own. It adds the
 * common info, runs PayloadHelper.fill with a null header, and turns off sync, attachments and
 * logcat through its three flag overrides.
 */
package com.bytedance.crash.collector;

import android.content.Context;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.ReportPayload;
import com.bytedance.crash.util.PayloadHelper;

public class EnsureCollector extends BaseCollector {

    EnsureCollector(Context context, CrashConfig config, ReportCallback callback) {
        super(CrashType.ENSURE, context, config, callback);
    }

    @Override
    public ReportPayload buildReport(ReportPayload wrapper) {
        wrapper = super.buildReport(wrapper);

        attachCommonInfo(wrapper);

        // The header argument is null because no ReportHeader is created for this type.
        PayloadHelper.fill(wrapper, null, config);
        return wrapper;
    }

    @Override
    protected boolean isSyncEnabled() {
        return false;
    }

    @Override
    protected boolean isAttachmentEnabled() {
        return false;
    }

    @Override
    protected boolean isLogcatEnabled() {
        return false;
    }
}
