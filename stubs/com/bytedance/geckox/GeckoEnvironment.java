// Stand-in for the offline-package SDK's process-wide environment
// (com.bytedance.geckox.GeckoEnvironment): the directory each access key's packages live in, and
// who receives the update statistics.
package com.bytedance.geckox;

import com.bytedance.geckox.statistic.StatisticListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GeckoEnvironment {
    private static final GeckoEnvironment INSTANCE = new GeckoEnvironment();

    private final Map<String, String> accessDirs = new ConcurrentHashMap<>();
    private volatile StatisticListener statisticListener;

    public static GeckoEnvironment getInstance() {
        return INSTANCE;
    }

    /** access key -> the directory holding that key's folder (accessDir/accessKey/channel). */
    public Map<String, String> getAccessDirs() {
        return accessDirs;
    }

    public StatisticListener getStatisticListener() {
        return statisticListener;
    }

    public void setStatisticListener(StatisticListener listener) {
        statisticListener = listener;
    }
}
