/*
 * Turns PackageStatistic records into JSON and passes each one to the StatisticListener held by
 * GeckoEnvironment, together with the record's access key. reportAll walks every model the
 * StatisticStore holds and reports each one separately, so a failure in one does not stop the
 * rest.
 */
package com.bytedance.geckox.statistic;

import android.content.Context;

import com.bytedance.geckox.GeckoEnvironment;
import com.bytedance.geckox.gson.GsonHolder;
import com.bytedance.geckox.log.GeckoLogger;
import com.bytedance.geckox.statistic.model.PackageStatistic;

import org.json.JSONObject;

/**
 * Hands a channel's update statistics, as JSON, to the statistic listener set on the
 * GeckoEnvironment (nothing is sent when none is set).
 */
class StatisticReporter {

    static void reportAll(Context context, StatisticStore store) {
        for (PackageStatistic model : store.getAllModels()) {
            report(context, model);
        }
    }

    static void report(Context context, PackageStatistic model) {
        StatisticListener listener = GeckoEnvironment.getInstance().getStatisticListener();
        // Records without a channel are skipped, and nothing at all is reported while no listener
        // is set.
        if (listener == null || model.channel == null) {
            return;
        }
        try {
            // Gson serializes the record and org.json parses the text back, so the listener gets a
            // JSONObject keyed by the field names; a failure in either step or inside the listener
            // is logged and dropped.
            JSONObject json = new JSONObject(GsonHolder.getInstance().getGson().toJson(model));
            listener.onStatistic(model.accessKey, json);
        } catch (Exception e) {
            GeckoLogger.warn("gecko-debug-tag", "statistic report failed", e);
        }
    }
}
