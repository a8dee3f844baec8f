package com.bytedance.geckox.statistic;

import android.content.Context;

import com.bytedance.geckox.interceptors.ChannelBranchTask;
import com.bytedance.geckox.interceptors.CoreService;
import com.bytedance.geckox.interceptors.unzip.full.MonitorEventA;
import com.bytedance.geckox.interceptors.unzip.full.MonitorEventB;
import com.bytedance.geckox.interceptors.unzip.full.MonitorEventC;
import com.bytedance.geckox.interceptors.unzip.full.MonitorEventD;
import com.bytedance.geckox.interceptors.unzip.patch.ReportTaskA;
import com.bytedance.geckox.interceptors.unzip.patch.ReportTaskB;
import com.bytedance.geckox.interceptors.unzip.patch.ReportTaskC;
import com.bytedance.geckox.interceptors.unzip.patch.ReportTaskD;
import com.bytedance.geckox.interceptors.unzip.patch.ReportTaskE;
import com.bytedance.geckox.interceptors.unzip.patch.ReportTaskF;
import com.bytedance.geckox.interceptors.install.full.DownloadTaskA;
import com.bytedance.geckox.interceptors.install.full.DownloadTaskB;
import com.bytedance.geckox.interceptors.install.full.DownloadTaskC;
import com.bytedance.geckox.interceptors.install.full.DownloadTaskD;
import com.bytedance.geckox.interceptors.install.patch.DownloadResultA;
import com.bytedance.geckox.interceptors.install.patch.DownloadResultB;
import com.bytedance.geckox.interceptors.install.patch.DownloadResultC;
import com.bytedance.geckox.interceptors.install.patch.DownloadResultD;
import com.bytedance.geckox.interceptors.install.patch.DownloadResultE;
import com.bytedance.geckox.interceptors.install.patch.DownloadResultG;
import com.bytedance.geckox.listener.ListenerRegistry;

public class StatisticRegistrar {

    /**
     * Plain static flag, read and set without a lock, so register is meant to be called from one
     * thread.
     */
    private static boolean registered;

    // Attaches the statistic listeners to each interceptor type, only once.
    public static void register(Context context) {
        if (registered) {
            return;
        }
        // Set before the registrations so a second call returns at once even if a registration
        // below throws.
        registered = true;
        // The log listener reports every model of the task when the chain ends or fails.
        ListenerRegistry.register(CoreService.class, StatisticListeners.createLogListener(context));
        // Reports only the channel branch's own model, once that branch ends or fails.
        ListenerRegistry.register(ChannelBranchTask.class, StatisticListeners.createEventListener(context));
        // Both patch report tasks fill the patch download fields; each gets its own listener
        // instance.
        ListenerRegistry.register(ReportTaskA.class, StatisticListeners.createResourceDownloadListener(context));
        ListenerRegistry.register(ReportTaskB.class, StatisticListeners.createResourceDownloadListener(context));
        ListenerRegistry.register(ReportTaskC.class, StatisticListeners.createSyncListener());
        ListenerRegistry.register(ReportTaskD.class, StatisticListeners.createPatchFlagListener());
        ListenerRegistry.register(ReportTaskE.class, StatisticListeners.createCheckListener());
        ListenerRegistry.register(ReportTaskF.class, StatisticListeners.createVerifyListener());
        // Both monitor events fill the full download fields from the package download request
        // input.
        ListenerRegistry.register(MonitorEventC.class, StatisticListeners.createPackageDownloadListener(context));
        ListenerRegistry.register(MonitorEventB.class, StatisticListeners.createPackageDownloadListener(context));
        ListenerRegistry.register(MonitorEventA.class, StatisticListeners.createZipListener());
        ListenerRegistry.register(MonitorEventD.class, StatisticListeners.createUnzipListener());
        // The patch result types mirror the report tasks above with the same listener kinds.
        ListenerRegistry.register(DownloadResultA.class, StatisticListeners.createResourceDownloadListener(context));
        ListenerRegistry.register(DownloadResultB.class, StatisticListeners.createResourceDownloadListener(context));
        ListenerRegistry.register(DownloadResultC.class, StatisticListeners.createSyncListener());
        ListenerRegistry.register(DownloadResultD.class, StatisticListeners.createPatchFlagListener());
        ListenerRegistry.register(DownloadResultE.class, StatisticListeners.createCheckListener());
        // Only this type gets the switch listener, which fills the verify fields from chain
        // callbacks.
        ListenerRegistry.register(DownloadResultG.class, StatisticListeners.createSwitchListener());
        // Full-package download tasks fill the full download fields, zip result and install
        // outcome.
        ListenerRegistry.register(DownloadTaskA.class, StatisticListeners.createPackageDownloadListener(context));
        ListenerRegistry.register(DownloadTaskB.class, StatisticListeners.createPackageDownloadListener(context));
        ListenerRegistry.register(DownloadTaskC.class, StatisticListeners.createZipListener());
        // Install outcome is stored in the unzip fields of the model.
        ListenerRegistry.register(DownloadTaskD.class, StatisticListeners.createInstallListener());
    }
}
