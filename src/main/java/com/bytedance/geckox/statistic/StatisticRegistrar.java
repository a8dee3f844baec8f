/*
 * Registers the statistic listeners with ListenerRegistry, one per stage class, on the first call
 * to register. Plain and loop patch download stages each get their own resource-download listener,
 * and full download stages get package-download listeners. Merge, check, unzip and activate stages
 * get listeners that stamp their own fields on the channel's PackageStatistic. The CoreService and
 * ChannelBranchTask listeners are the only ones that pass the collected data to StatisticReporter.
 * The rest only write into StatisticStore, which links them by task id and channel.
 */
package com.bytedance.geckox.statistic;

import android.content.Context;

import com.bytedance.geckox.stages.ChannelBranchTask;
import com.bytedance.geckox.stages.CoreService;
import com.bytedance.geckox.stages.zip.full.ZipFullCheckTask;
import com.bytedance.geckox.stages.zip.full.ZipFullLoopDownloadTask;
import com.bytedance.geckox.stages.zip.full.ZipFullDownloadTask;
import com.bytedance.geckox.stages.zip.full.ZipFullUnzipTask;
import com.bytedance.geckox.stages.zip.patch.ZipPatchDownloadTask;
import com.bytedance.geckox.stages.zip.patch.ZipPatchLoopDownloadTask;
import com.bytedance.geckox.stages.zip.patch.ZipPatchMergeTask;
import com.bytedance.geckox.stages.zip.patch.ZipPatchCheckTask;
import com.bytedance.geckox.stages.zip.patch.ZipPatchMergedCheckTask;
import com.bytedance.geckox.stages.zip.patch.ZipPatchUnzipTask;
import com.bytedance.geckox.stages.single.full.SingleFullDownloadTask;
import com.bytedance.geckox.stages.single.full.SingleFullLoopDownloadTask;
import com.bytedance.geckox.stages.single.full.SingleFullCheckTask;
import com.bytedance.geckox.stages.single.full.SingleFullActivateTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchDownloadTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchLoopDownloadTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchMergeTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchCheckTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchMergedCheckTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchActivateTask;
import com.bytedance.geckox.listener.ListenerRegistry;

public class StatisticRegistrar {

    /**
     * Set before any registration is made, so a later call returns at once even if one of the
     * register calls below throws partway through.
     */
    private static boolean registered;

    // Attaches the statistic listeners to each interceptor type, only once.
    public static void register(Context context) {
        if (registered) {
            return;
        }
        registered = true;
        // The log listener on CoreService and the event listener on ChannelBranchTask are the two
        // that call StatisticReporter. Only they and the download listeners, which read the
        // network type, take the context.
        ListenerRegistry.register(CoreService.class, StatisticListeners.createLogListener(context));
        ListenerRegistry.register(ChannelBranchTask.class, StatisticListeners.createEventListener(context));
        // Zip patch family: the download and loop download stages each get a separate
        // resource-download listener instance. Merge, patch check, merged check and unzip then get
        // their own recorders.
        ListenerRegistry.register(ZipPatchDownloadTask.class, StatisticListeners.createResourceDownloadListener(context));
        ListenerRegistry.register(ZipPatchLoopDownloadTask.class, StatisticListeners.createResourceDownloadListener(context));
        ListenerRegistry.register(ZipPatchMergeTask.class, StatisticListeners.createSyncListener());
        ListenerRegistry.register(ZipPatchCheckTask.class, StatisticListeners.createPatchFlagListener());
        ListenerRegistry.register(ZipPatchMergedCheckTask.class, StatisticListeners.createCheckListener());
        ListenerRegistry.register(ZipPatchUnzipTask.class, StatisticListeners.createVerifyListener());
        // Zip full family: both download stages use the package-download listener. The check goes
        // to the zip fields and the unzip to the unzip fields.
        ListenerRegistry.register(ZipFullDownloadTask.class, StatisticListeners.createPackageDownloadListener(context));
        ListenerRegistry.register(ZipFullLoopDownloadTask.class, StatisticListeners.createPackageDownloadListener(context));
        ListenerRegistry.register(ZipFullCheckTask.class, StatisticListeners.createZipListener());
        ListenerRegistry.register(ZipFullUnzipTask.class, StatisticListeners.createUnzipListener());
        // The single patch family mirrors the zip patch one, except its last stage is activation,
        // recorded by the switch listener in the verify fields.
        ListenerRegistry.register(SinglePatchDownloadTask.class, StatisticListeners.createResourceDownloadListener(context));
        ListenerRegistry.register(SinglePatchLoopDownloadTask.class, StatisticListeners.createResourceDownloadListener(context));
        ListenerRegistry.register(SinglePatchMergeTask.class, StatisticListeners.createSyncListener());
        ListenerRegistry.register(SinglePatchCheckTask.class, StatisticListeners.createPatchFlagListener());
        ListenerRegistry.register(SinglePatchMergedCheckTask.class, StatisticListeners.createCheckListener());
        ListenerRegistry.register(SinglePatchActivateTask.class, StatisticListeners.createSwitchListener());
        // Single full family: the downloads and check match the zip full family, and activation is
        // recorded by the install listener in the unzip fields.
        ListenerRegistry.register(SingleFullDownloadTask.class, StatisticListeners.createPackageDownloadListener(context));
        ListenerRegistry.register(SingleFullLoopDownloadTask.class, StatisticListeners.createPackageDownloadListener(context));
        ListenerRegistry.register(SingleFullCheckTask.class, StatisticListeners.createZipListener());
        ListenerRegistry.register(SingleFullActivateTask.class, StatisticListeners.createInstallListener());
    }
}
