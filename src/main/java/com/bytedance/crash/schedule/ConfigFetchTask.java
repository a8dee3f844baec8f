/*
 * Polls for the config source's request parameters and starts a config fetch once they are usable.
 * While the parameters are null, fail to load or are incomplete, the task reposts itself after its
 * interval. After it hands complete parameters to ConfigFetcher, it does not reschedule, so this
 * task requests the fetch only once.
 */
package com.bytedance.crash.schedule;

import android.content.Context;
import android.os.Handler;

import com.bytedance.crash.CrashSdk;
import com.bytedance.crash.core.ConfigFetcher;
import com.bytedance.crash.core.ConfigValidator;

import java.util.Map;

public class ConfigFetchTask extends ScheduledTask {

    private Context context;

    ConfigFetchTask(Handler handler, long delay, long period, Context context) {
        super(handler, delay, period);
        this.context = context;
    }

    @Override
    public void run() {
        Map<String, Object> parameters = null;

        try {
            parameters = CrashSdk.getCommonParams().getConfigSource().getRequestParams();
        } catch (Throwable throwable) {
        }

        try {
            // If getRequestParams throws, parameters stays null, so the task reaches the retry
            // branch here.
            if (parameters == null || ConfigValidator.isIncomplete(parameters)) {
                scheduleAfter(getInterval());
            } else {
                ConfigFetcher.getInstance().fetch(parameters);
            }
        } catch (Throwable throwable) {
        }
    }

}
