/*
 * Namespace for nested statistic shapes; DownloadFailRecords is the one PackageStatistic's failure
 * lists hold.
 */
package com.bytedance.geckox.statistic.model;

/** The shapes the update statistics are reported in. */
public class StatisticModel {

    public static class PackageStatisticModel {

        /** One failed download attempt: the url tried, why it failed, how long it took (ms). */
        public static class DownloadFailRecords {
            public final String url;
            public final String reason;
            /**
             * Boxed Long, so a record may carry no cost at all (null).
             */
            public final Long cost;

            public DownloadFailRecords(String url, String reason, Long cost) {
                this.url = url;
                this.reason = reason;
                this.cost = cost;
            }
        }
    }
}
