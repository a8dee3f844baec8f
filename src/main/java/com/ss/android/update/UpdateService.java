/*
 * Callers reach the updater only through these methods: checkUpdate starts a check whose outcome
 * goes to a listener, the getters read what the latest check or download left behind, and
 * startPreDownload and exitUpdate start and stop the download. Listeners stay attached until
 * removeUpdateStatusListener or exitUpdate drops them.
 */
package com.ss.android.update;

import com.bytedance.news.common.service.manager.IService;

import java.io.File;

/**
 * The update flow as a service: asks the server whether a newer version exists, downloads it and
 * says what to prompt. Implemented by {@link UpdateServiceImpl} over {@link UpdateHelper}.
 */
public interface UpdateService extends IService {

    /**
     * Checks in the background and reports the outcome to listener (which stays registered until
     * removed). source says who asks (-2: the app's own prompt flow).
     */
    void checkUpdate(int source, OnUpdateStatusChangedListener listener, boolean isAutoCheck);

    /**
     * Detaches a listener given to checkUpdate so it gets no further status reports.
     */
    void removeUpdateStatusListener(OnUpdateStatusChangedListener listener);

    /** Asks the server now (blocking) whether this version is out of date. */
    boolean isRealCurrentVersionOut();

    /** Whether the last check found a newer version. */
    boolean isCurrentVersionOut();

    /** Stops a running download and drops the listeners. */
    void exitUpdate();

    /** Seconds to wait before an automatic prompt. */
    int getLatency();

    String getDownloadingUrl();

    /** The newer version's code, 0 when none is known. */
    int getVersionCode();

    boolean needPreDownload();

    int getPreDownloadDelayDays();

    long getPreDownloadDelaySecond();

    /** The downloaded apk of the newer version, null until it is complete. */
    File getUpdateReadyApk();

    /**
     * Starts downloading the newer apk ahead of any prompt; getUpdateReadyApk returns it once it
     * is complete.
     */
    void startPreDownload();

    boolean isClientStrategyEnable();

    boolean isForceUpdate();

    boolean isShowUpdateDialog();

    String parseWhatsNew(String whatsNew);
}
