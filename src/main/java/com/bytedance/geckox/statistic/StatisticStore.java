/*
 * Keeps a lazily built two-level map from task id to store and from channel to PackageStatistic.
 * This lets listeners on different stages of one chain write into a single shared model per
 * channel. Both lookups create missing entries under a lock and never return null.
 */
package com.bytedance.geckox.statistic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bytedance.geckox.statistic.model.PackageStatistic;

// Statistics collected per task, one model per channel.
class StatisticStore {

    /**
     * Static and shared by all tasks; every access synchronizes on the map itself.
     */
    private static final Map<Long, StatisticStore> stores = new HashMap<>();

    static StatisticStore getStore(long taskId) {
        synchronized (stores) {
            StatisticStore store = stores.get(taskId);
            if (store == null) {
                store = new StatisticStore();
                stores.put(taskId, store);
            }
            return store;
        }
    }

    /**
     * Guarded by its own lock, separate from the static map, so model lookups never hold the
     * store-level lock.
     */
    private final Map<String, PackageStatistic> models = new HashMap<>();

    PackageStatistic getModel(String channel) {
        synchronized (models) {
            PackageStatistic model = models.get(channel);
            if (model == null) {
                model = new PackageStatistic();
                models.put(channel, model);
            }
            return model;
        }
    }

    /**
     * Returns a copy, so callers can iterate it while other threads add channels.
     */
    List<PackageStatistic> getAllModels() {
        synchronized (models) {
            return new ArrayList<>(models.values());
        }
    }
}
