// Stand-in for the APM SDK core's default event recorder (maker's monitor SDK, not served): stores each event
// in DbManager.
package com.bytedance.apmcore.init.impl;

import com.bytedance.apmcore.store.db.DbManager;
import com.bytedance.apmcore.store.db.record.IEventRecorder;

import org.json.JSONObject;

public class DefaultEventRecorder implements IEventRecorder {
    @Override
    public void record(JSONObject event) {
        DbManager.getInstance().insert(event);
    }
}
