package com.bytedance.geckox.statistic.model;

/** What one update run records about one channel (StatisticStore keeps one per channel). */
public class PackageStatistic {
    public String channel;
}
