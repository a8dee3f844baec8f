/*
 * Mutable, field-only record filled in step by step during an update run; StatisticReporter
 * serializes it with Gson, so the field names become the keys of the reported JSON.
 */
package com.bytedance.geckox.statistic.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What one update run records about one channel (StatisticStore keeps one per channel): the
 * request, each download's url, timing and failures, and the outcome of every later step.
 * Times are uptime milliseconds; a step not reached keeps false / 0.
 */
public class PackageStatistic {
    public String channel;
    public String accessKey;
    public String groupName;
    /**
     * Boxed so an unset request type or task id can stay null, unlike the long and boolean fields
     * that default to 0 or false.
     */
    public Integer reqType;
    public Integer syncTaskId;
    public String apiVersion;
    public String networkType;

    public String fullDownloadUrl;
    public long fullPackageId;
    public long fullDownloadStartTime;
    public long fullDownloadEndTime;
    public boolean fullDownloadSuccess;
    /**
     * Final so the list object never changes; failures are added to it, one record per failed
     * attempt.
     */
    public final List<StatisticModel.PackageStatisticModel.DownloadFailRecords> fullDownloadFailRecords = new ArrayList<>();

    public String patchDownloadUrl;
    public long patchId;
    public long patchDownloadStartTime;
    public long patchDownloadEndTime;
    public boolean patchDownloadSuccess;
    /**
     * Kept apart from the full-download list, so a patch failure followed by a full download shows
     * in both.
     */
    public final List<StatisticModel.PackageStatisticModel.DownloadFailRecords> patchDownloadFailRecords = new ArrayList<>();

    /**
     * Outcomes of the later steps: each success flag pairs with its time and, for most steps, an
     * error text.
     */
    public boolean syncSuccess;
    public long syncTime;
    public String syncError;
    public boolean checkSuccess;
    public long checkTime;
    public long patchFlagTime;
    public String checkError;
    public boolean zipSuccess;
    public long zipTime;
    public String zipError;
    public boolean unzipSuccess;
    public long unzipTime;
    public String unzipError;
    public boolean verifySuccess;
    public long verifyTime;
    public String verifyError;
}
