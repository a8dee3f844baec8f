/*
 * Builds a launch report in stages keyed by event code and always places the data object in a
 * one-element "data" array on the returned payload. When the incoming payload already has data,
 * that object is moved into a new payload that keeps the earlier header. Event 0 creates the
 * header and fills the data object through PayloadHelper.fillJson; events 1, 2 and 5 extend the
 * header that event 0 set.
 */
package com.bytedance.crash.collector;

import android.content.Context;

import com.bytedance.crash.CrashSdk;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.device.DeviceIdUtil;
import com.bytedance.crash.entity.ReportHeader;
import com.bytedance.crash.entity.ReportPayload;
import com.bytedance.crash.util.PayloadHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class LaunchCollector extends BaseCollector {

    LaunchCollector(Context context, CrashConfig config, ReportCallback callback) {
        super(CrashType.LAUNCH, context, config, callback);
    }

    @Override
    public ReportPayload buildReportForEvent(int event, ReportPayload wrapper) {
        wrapper = super.buildReportForEvent(event, wrapper);
        // Existing data is moved into the "data" array of a fresh payload
        JSONObject data;
        if (wrapper.getData().length() > 0) {
            data = wrapper.getData();
            // The header set by an earlier event is carried over to the fresh payload, since
            // events 1, 2 and 5 rely on it.
            ReportHeader previousHeader = wrapper.getHeader();
            wrapper = new ReportPayload();
            if (previousHeader != null) {
                wrapper.setHeader(previousHeader);
            }
        } else {
            data = new JSONObject();
        }

        switch (event) {
            case 0:
                ReportHeader header = ReportHeader.create(context);
                header.putCommonParams(CrashSdk.getCommonParams().getParamsMap());
                wrapper.setHeader(header);

                // Unlike the other collectors, fill targets the data JSON directly, because that
                // object, not the payload, ends up inside the array.
                PayloadHelper.fillJson(data, header, config);
                break;

            case 2:
                ReportHeader.addBasicInfo(wrapper.getHeader());
                try {
                    // A failure to read the device ID or to write launch_did is swallowed, so the
                    // data array is still added below.
                    wrapper.getHeader().getJson().put("launch_did", DeviceIdUtil.getDeviceId(context));
                } catch (Throwable throwable) {
                }
                break;

            case 1: {
                // header is declared in case 0, but all cases share the switch block's scope, so
                // here it is only reassigned from the payload.
                header = wrapper.getHeader();
                header.putUserData(CrashSdk.getUserData().getValues());
                header.putExtraInfo(CrashSdk.getCommonParams().getExtraInfo());
            }
            break;
            case 5:
                ReportHeader.addExtraInfo(wrapper.getHeader());
                break;
        }

        // For example, a data object {"a":1} ends up as "data":[{"a":1}] on the returned payload.
        wrapper.put("data", new JSONArray().put(data));

        return wrapper;
    }
}
