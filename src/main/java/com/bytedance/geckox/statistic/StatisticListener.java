/*
 * Callback contract that receives one statistics record as a JSON object along with its access
 * key.
 */
package com.bytedance.geckox.statistic;

import org.json.JSONObject;

public interface StatisticListener {

    void onStatistic(String accessKey, JSONObject json);
}
