/*
 * Builds the stage pipelines that check for resource packages, download them, verify them, patch
 * or unzip them and activate them, and returns each pipeline as a chain made by ChainFactory.
 * Three public entry points each start from the CoreService head: one reads local files and asks
 * for updates first, one goes straight to the download stages, and one is driven by polling
 * configuration. After the shared preparation stages, a ChannelBranchTask splits the work into
 * zip, single-file and archive tracks, and each track splits again into patch and full
 * sub-branches. Stage listeners built here turn stage events into UpdateListener calls for the
 * caller's listener and for listeners kept per access key and channel in ListenerManager.
 */
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.chain.BranchEndStage;
import com.bytedance.chain.BranchStage;
import com.bytedance.chain.Chain;
import com.bytedance.chain.ChainFactory;
import com.bytedance.chain.ExtraParams;
import com.bytedance.chain.Stage;
import com.bytedance.chain.StageSpec;
import com.bytedance.chain.exception.StageException;
import com.bytedance.chain.listener.CompositeStageListener;
import com.bytedance.chain.listener.StageListener;
import com.bytedance.geckox.GeckoConfig;
import com.bytedance.geckox.GeckoEnvironment;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.listener.ListenerManager;
import com.bytedance.geckox.listener.ListenerRegistry;
import com.bytedance.geckox.listener.UpdateListener;
import com.bytedance.geckox.log.GeckoLogger;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.LocalPackageModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.policy.loop.model.LoopInterval;
import com.bytedance.geckox.policy.loop.model.LoopRequestModel;
import com.bytedance.geckox.stages.ChannelBranchTask;
import com.bytedance.geckox.stages.ChannelSyncTask;
import com.bytedance.geckox.stages.CoreService;
import com.bytedance.geckox.stages.DirectoryTask;
import com.bytedance.geckox.stages.DownloadTask;
import com.bytedance.geckox.stages.FileSyncTask;
import com.bytedance.geckox.stages.LocalFileTask;
import com.bytedance.geckox.stages.LoopConfigTask;
import com.bytedance.geckox.stages.LoopDownloadTask;
import com.bytedance.geckox.stages.LoopEndTask;
import com.bytedance.geckox.stages.PackageDownloadRequest;
import com.bytedance.geckox.stages.PackageTask;
import com.bytedance.geckox.stages.ResourceDownloadRequest;
import com.bytedance.geckox.stages.ResultTask;
import com.bytedance.geckox.stages.single.full.SingleFullActivateTask;
import com.bytedance.geckox.stages.single.full.SingleFullCheckTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchActivateTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchCheckTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchDownloadTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchLoopDownloadTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchMergeTask;
import com.bytedance.geckox.stages.single.patch.SinglePatchMergedCheckTask;
import com.bytedance.geckox.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static factory methods only, with no fields. Every spec list and listener is created fresh on
 * each call, so chains built here share nothing through this class.
 */
public class UpdateTaskFactory {
    /**
     * Common head of all three public chains: a single CoreService stage whose listener comes from
     * ListenerRegistry alone, never from an UpdateListener.
     */
    private static List<StageSpec> createBaseTasks() {
        // A mutable ArrayList is returned because every caller appends the rest of its pipeline to
        // it.
        List<StageSpec> tasks = new ArrayList<>();

        tasks.add(StageSpec.Builder.create().type(CoreService.class)
                .listener(ListenerRegistry.getListener(CoreService.class))
                .build());

        return tasks;
    }

    /**
     * Full check-and-update pipeline, in execution order: CoreService, LocalFileTask,
     * DownloadTask, then the directory, sync, branch and result stages from createDownloadTasks.
     * optionCheckUpdateParams must be non-null, because its auto-retry flag is read while the
     * chain is being built, not when it runs.
     */
    public static Chain<Object> createSyncChain(UpdateListener listener,
                                                File targetDir,
                                                GeckoConfig config,
                                                Map<String, List<CheckRequestBodyModel.TargetChannel>> targetChannels,
                                                String body,
                                                OptionCheckUpdateParams optionCheckUpdateParams,
                                                ExtraParams extra) {
        // The local-file stage receives the target directory and the configured root directory.
        // The update-check stage's listener combines the map callback with the registry listener;
        // the map callback reports onCheckComplete, onUpdateFailed or onAllFailed, and it is null
        // when listener is null.
        List<StageSpec> tasks = createBaseTasks();

        //本地信息
        tasks.add(StageSpec.Builder.create().type(LocalFileTask.class)
                .args(targetDir, config.getRootDir())
                .build());

        //更新信息
        tasks.add(StageSpec.Builder.create().type(DownloadTask.class)
                .args(config, targetChannels, listener, body, optionCheckUpdateParams, extra)
                .listener(new CompositeStageListener(createMapCallback(DownloadTask.class, listener),
                        ListenerRegistry.getListener(DownloadTask.class)))
                .build());

        //更新流程
        tasks.addAll(createDownloadTasks(config, targetDir, listener, optionCheckUpdateParams.isEnableDownloadAutoRetry()));

        // Every chain here is created with null as the second argument to ChainFactory.create.
        return ChainFactory.create(tasks, null);
    }

    /**
     * Shared tail for the sync and update chains: DirectoryTask on the cache directory,
     * FileSyncTask, a three-track ChannelBranchTask, then ResultTask. downloadRetry reaches only
     * the request stages of the zip and single-file tracks, because the archive builder takes no
     * retry flag.
     */
    private static List<StageSpec> createDownloadTasks(GeckoConfig config,
                                                       File targetDirectory,
                                                       UpdateListener listener, boolean downloadRetry) {
        List<StageSpec> tasks = new ArrayList<>();
        // Prepares the cache directory from the config, ahead of any download stage that could
        // write into it.
        tasks.add(StageSpec.Builder.create().type(DirectoryTask.class)
                .args(config.getCacheDir())
                .build());

        // FileSyncTask gets the target directory and the UpdateListener as plain arguments, but it
        // has no stage listener of its own.
        tasks.add(StageSpec.Builder.create().type(FileSyncTask.class) //文件同步
                .args(targetDirectory, listener)
                .build());

        // The branch stage's listener joins the download callback, which reports channel failures,
        // to the ChannelBranchTask registry listener. When listener is null,
        // createDownloadCallback supplies null for its half.
        BranchStage.Builder builder = new BranchStage.Builder()
                .listener(new CompositeStageListener(createDownloadCallback(listener), ListenerRegistry.getListener(ChannelBranchTask.class)));

        // Each track is one PackageTask branch spec, which holds the patch and full sub-branches,
        // followed by a BranchEndStage. The track names are string keys, so renaming one here has
        // to match whatever selects the track.
        builder.branch("branch_zip")
                .add(createZipTask(listener, targetDirectory, config, downloadRetry))
                .add(StageSpec.Builder.create().type(BranchEndStage.class).build());

        // Single-file track, with the same structure as the zip track but without any unzip stage.
        builder.branch("branch_single_file")
                .add(createPatchOrFullTask(listener, targetDirectory, config, downloadRetry))
                .add(StageSpec.Builder.create().type(BranchEndStage.class).build());

        // Archive track; both of its sub-branch lists come back empty from createArchivePatchTasks
        // and createArchiveFullTasks.
        builder.branch("branch_myarchive_file")
                .add(createArchiveTask(listener, targetDirectory, config))
                .add(StageSpec.Builder.create().type(BranchEndStage.class).build());

        // build turns the three named tracks into a single spec of type ChannelBranchTask, placed
        // after the file sync stage.
        tasks.add(builder.build(ChannelBranchTask.class));  //分轨任务

        // ResultTask takes the target directory and null for the channel map, while the loop tail
        // passes the opposite pair. Its listener is the package callback, which reads ResultTask's
        // Pair input when the stage is entered and is null when listener is null.
        tasks.add(StageSpec.Builder.create().type(ResultTask.class)
                .args(targetDirectory, null)
                .listener(createPackageCallback(listener))
                .build());

        return tasks;
    }

    /**
     * Update-only pipeline: the CoreService head followed directly by the shared tail, with no
     * LocalFileTask or DownloadTask stage. The chain is typed as producing List<UpdatePackage>.
     */
    public static Chain<List<UpdatePackage>> createUpdateChain(GeckoConfig config,
                                                               File targetDirectory,
                                                               UpdateListener listener, boolean downloadRetry) {
        List<StageSpec> tasks = createBaseTasks();

        // downloadRetry is passed straight through instead of being read from
        // OptionCheckUpdateParams, as the sync chain does.
        tasks.addAll(createDownloadTasks(config, targetDirectory, listener, downloadRetry));
        return ChainFactory.create(tasks, null);
    }

    private static StageSpec createPatchOrFullTask(UpdateListener listener,
                                                   File targetDirectory,
                                                   GeckoConfig config, boolean updateRetry) {
        // Single-file track: one PackageTask branch spec whose "patch" and "full" sub-branches
        // each hold their stage list in execution order.
        BranchStage.Builder builder = new BranchStage.Builder();
        // The patch sub-branch is registered before the full one, and the two are keyed by name.
        builder.branch("patch").addAll(createPatchTasks(listener, targetDirectory, config, updateRetry));
        builder.branch("full").addAll(createFullTasks(listener, targetDirectory, config, updateRetry));
        return builder.build(PackageTask.class);
    }

    /**
     * Full single-file pipeline: request, download, check, activate. Listeners follow the pattern
     * used throughout this class: the download stage gets the delete callback (start, done, error
     * and optional channel deletion), the check stage gets the failure callback, and the activate
     * stage gets the success/failure callback.
     */
    private static List<StageSpec> createFullTasks(UpdateListener listener,
                                                   File targetDirectory,
                                                   GeckoConfig config, boolean updateRetry) {
        List<StageSpec> tasks = new ArrayList<>();
        // The package request stage receives only the retry flag.
        tasks.add(StageSpec.Builder.create().type(PackageDownloadRequest.class)
                .args(updateRetry)
                .build());  //下载

        // The download stage takes config, the target directory and the UpdateListener as
        // arguments. Its delete callback reports onUpdateStart when the stage proceeds,
        // onPackageDone when it ends and onUpdateError when it throws.
        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.single.full.SingleFullDownloadTask.class)
                .args(config, targetDirectory, listener)
                .listener(new CompositeStageListener(createDeleteCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.single.full.SingleFullDownloadTask.class)))
                .build());
        // If the check throws, the failure callback reports onPackageFailed. A passing check calls
        // no UpdateListener method.
        tasks.add(StageSpec.Builder.create().type(SingleFullCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(SingleFullCheckTask.class)))
                .build());

        // Activation reports onPackageSuccess when the stage ends and onPackageFailed when it
        // throws.
        tasks.add(StageSpec.Builder.create().type(SingleFullActivateTask.class)
                .listener(new CompositeStageListener(createUpdatePackageCallback(listener), ListenerRegistry.getListener(SingleFullActivateTask.class)))
                .build());

        return tasks;
    }

    /**
     * Patch single-file pipeline: ResourceDownloadRequest instead of PackageDownloadRequest, then
     * download, check, merge, merged-result check and activate. The downloaded data is checked
     * before the merge and the merged result is checked again after it, and a throw at any of
     * these three steps reports onPackageFailed.
     */
    private static List<StageSpec> createPatchTasks(UpdateListener listener,
                                                    File targetDirectory,
                                                    GeckoConfig config, boolean updateRetry) {
        List<StageSpec> tasks = new ArrayList<>();
        // Resource request stage, carrying only the retry flag.
        tasks.add(StageSpec.Builder.create().type(ResourceDownloadRequest.class)
                .args(updateRetry)
                .build());

        tasks.add(StageSpec.Builder.create().type(SinglePatchDownloadTask.class)
                .args(config, targetDirectory, listener)
                .listener(new CompositeStageListener(createDeleteCallback(listener), ListenerRegistry.getListener(SinglePatchDownloadTask.class)))
                .build());
        tasks.add(StageSpec.Builder.create().type(SinglePatchCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(SinglePatchCheckTask.class)))
                .build());
        // The merge stage is the only patch stage here besides the download that takes config as
        // an argument.
        tasks.add(StageSpec.Builder.create().type(SinglePatchMergeTask.class)
                .args(config)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(SinglePatchMergeTask.class)))
                .build());
        // Checks the output of the merge, after the stage above has produced it.
        tasks.add(StageSpec.Builder.create().type(SinglePatchMergedCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(SinglePatchMergedCheckTask.class)))
                .build());
        // The activate stage uses the same callback as the full branch, so patch and full updates
        // report success and failure the same way.
        tasks.add(StageSpec.Builder.create().type(SinglePatchActivateTask.class)
                .listener(new CompositeStageListener(createUpdatePackageCallback(listener), ListenerRegistry.getListener(SinglePatchActivateTask.class)))
                .build());

        return tasks;
    }

    /**
     * Zip track, built the same way as the single-file track from zip-specific stage lists.
     */
    private static StageSpec createZipTask(UpdateListener listener,
                                           File targetDirectory,
                                           GeckoConfig config,
                                           boolean updateRetry) {
        BranchStage.Builder builder = new BranchStage.Builder();
        builder.branch("patch").addAll(createZipPatchTasks(listener, targetDirectory, config, updateRetry));
        builder.branch("full").addAll(createZipFullTasks(listener, targetDirectory, config, updateRetry));
        return builder.build(PackageTask.class);
    }

    /**
     * Full zip pipeline: request, download, check, unzip, activate. Unzip runs only after the
     * downloaded file has passed its check stage.
     */
    private static List<StageSpec> createZipFullTasks(UpdateListener listener,
                                                      File targetDirectory,
                                                      GeckoConfig config,
                                                      boolean updateRetry) {
        List<StageSpec> tasks = new ArrayList<>();
        tasks.add(StageSpec.Builder.create().type(PackageDownloadRequest.class)
                .args(updateRetry)
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.full.ZipFullDownloadTask.class)
                .args(config, targetDirectory, listener)
                .listener(new CompositeStageListener(createDeleteCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.full.ZipFullDownloadTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.full.ZipFullCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.full.ZipFullCheckTask.class)))
                .build());

        // Unzip takes config, and a throw here reports onPackageFailed through the failure
        // callback.
        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.full.ZipFullUnzipTask.class)
                .args(config)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.full.ZipFullUnzipTask.class)))
                .build());

        // Unlike the single-file activate stages, zip activation has no ListenerRegistry listener,
        // so the composite wraps only the update-package callback, which is null when listener is
        // null.
        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.full.ZipFullActivateTask.class)
                .listener(new CompositeStageListener(createUpdatePackageCallback(listener)))
                .build());

        return tasks;
    }

    /**
     * Patch zip pipeline: request, download, check, merge, merged-result check, unzip, activate.
     * Unzipping comes after the merged result has been checked.
     */
    private static List<StageSpec> createZipPatchTasks(UpdateListener listener,
                                                       File targetDirectory,
                                                       GeckoConfig config,
                                                       boolean updateRetry) {
        List<StageSpec> tasks = new ArrayList<>();
        tasks.add(StageSpec.Builder.create().type(ResourceDownloadRequest.class)
                .args(updateRetry)
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchDownloadTask.class)
                .args(config, targetDirectory, listener)
                .listener(new CompositeStageListener(createDeleteCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.patch.ZipPatchDownloadTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.patch.ZipPatchCheckTask.class)))
                .build());

        // The merge stage takes config and reports a throw through the failure callback.
        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchMergeTask.class)
                .args(config)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.patch.ZipPatchMergeTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchMergedCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.patch.ZipPatchMergedCheckTask.class)))
                .build());

        // Unzips the merged package, using config.
        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchUnzipTask.class)
                .args(config)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.patch.ZipPatchUnzipTask.class)))
                .build());

        // Like the full zip activation, this stage gets only the update-package callback, with no
        // registry listener.
        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchActivateTask.class)
                .listener(new CompositeStageListener(createUpdatePackageCallback(listener)))
                .build());

        return tasks;
    }

    /**
     * Polling pipeline: CoreService, LoopConfigTask, LoopDownloadTask, LoopEndTask, then the loop
     * tail. No UpdateListener is passed anywhere in it, and every create*Callback returns null for
     * a null listener, so every stage listener that does anything in this chain comes from
     * ListenerRegistry, and ResultTask's listener is null.
     */
    public static Chain<Object> createLoopChain(Map<String, String> localChannels,
                                                GeckoConfig config,
                                                Map<String, LoopRequestModel> channelRequestModels,
                                                LoopInterval.Level intervalLevel,
                                                ExtraParams extra) {
        List<StageSpec> tasks = createBaseTasks();

        //轮询配置信息
        tasks.add(StageSpec.Builder.create().type(LoopConfigTask.class)
                .args(localChannels, intervalLevel)
                .build());

        // createMapCallback is called with a null listener, so it returns null and only the
        // LoopDownloadTask registry listener remains. The fifth argument is null.
        tasks.add(StageSpec.Builder.create().type(LoopDownloadTask.class)
                .args(config, localChannels, channelRequestModels, intervalLevel, null, extra)
                .listener(new CompositeStageListener(createMapCallback(LoopDownloadTask.class, null), ListenerRegistry.getListener(LoopDownloadTask.class)))
                .build());

        // LoopEndTask takes no arguments and sits between the loop download stage and the shared
        // loop tail.
        tasks.add(StageSpec.Builder.create().type(LoopEndTask.class)
                .build());

        //下载更新包
        tasks.addAll(createLoopTasks(null, localChannels, config));

        // Same ChainFactory.create call as the other two entry points, with the loop stages in
        // place of the local-file and update-check stages.
        return ChainFactory.create(tasks, null);
    }

    /**
     * Loop tail, mirroring createDownloadTasks: ChannelSyncTask on the channel map replaces
     * FileSyncTask, and each download stage takes the channel map instead of a target directory.
     * Neither this method nor createLoopChain has a retry flag to hand to the request stages.
     */
    private static List<StageSpec> createLoopTasks(UpdateListener listener,
                                                   Map<String, String> localChannels,
                                                   GeckoConfig config) {
        List<StageSpec> tasks = new ArrayList<>();
        // Prepares the cache directory, as in the non-loop tail.
        tasks.add(StageSpec.Builder.create().type(DirectoryTask.class)
                .args(config.getCacheDir())
                .build());

        // ChannelSyncTask receives the local channel map and the listener, which is null when
        // called from createLoopChain.
        tasks.add(StageSpec.Builder.create().type(ChannelSyncTask.class)
                .args(localChannels, listener)
                .build());


        // The listener is built exactly as in the non-loop tail. With a null listener only the
        // ChannelBranchTask registry listener carries behavior.
        BranchStage.Builder builder = new BranchStage.Builder()
                .listener(new CompositeStageListener(createDownloadCallback(listener), ListenerRegistry.getListener(ChannelBranchTask.class)));

        // Same three track names as the non-loop tail, each closed by a BranchEndStage.
        builder.branch("branch_zip")
                .add(createLoopZipTask(listener, localChannels, config))
                .add(StageSpec.Builder.create().type(BranchEndStage.class).build());

        builder.branch("branch_single_file")
                .add(createLoopPatchOrFullTask(listener, localChannels, config))
                .add(StageSpec.Builder.create().type(BranchEndStage.class).build());

        builder.branch("branch_myarchive_file")
                .add(createLoopArchiveTask(listener, localChannels, config))
                .add(StageSpec.Builder.create().type(BranchEndStage.class).build());

        // Wraps the three loop tracks into one ChannelBranchTask spec placed after the channel
        // sync stage.
        tasks.add(builder.build(ChannelBranchTask.class));  //分轨任务

        // ResultTask gets null for the directory and the channel map in second place, the reverse
        // of the non-loop tail.
        tasks.add(StageSpec.Builder.create().type(ResultTask.class)
                .args(null, localChannels)
                .listener(createPackageCallback(listener))
                .build());

        return tasks;
    }

    /**
     * Loop single-file track: a PackageTask branch spec with "patch" and "full" sub-branches.
     */
    private static StageSpec createLoopPatchOrFullTask(UpdateListener listener,
                                                       Map<String, String> localChannels,
                                                       GeckoConfig config) {
        BranchStage.Builder builder = new BranchStage.Builder();
        builder.branch("patch").addAll(createLoopPatchTasks(listener, localChannels, config));
        builder.branch("full").addAll(createLoopFullTasks(listener, localChannels, config));
        return builder.build(PackageTask.class);
    }

    /**
     * Loop full single-file pipeline: request, SingleFullLoopDownloadTask, check, activate. The
     * check and activate stages are the same types used by the non-loop full pipeline.
     */
    private static List<StageSpec> createLoopFullTasks(UpdateListener listener,
                                                       Map<String, String> localChannels,
                                                       GeckoConfig config) {
        List<StageSpec> tasks = new ArrayList<>();
        // Built with an empty args call, because no retry flag exists on the loop path.
        tasks.add(StageSpec.Builder.create().type(PackageDownloadRequest.class)
                .args()
                .build());

        // The loop download stage takes config, the local channel map and the listener instead of
        // a target directory.
        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.single.full.SingleFullLoopDownloadTask.class)
                .args(config, localChannels, listener)
                .listener(new CompositeStageListener(createDeleteCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.single.full.SingleFullLoopDownloadTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(SingleFullCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(SingleFullCheckTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(SingleFullActivateTask.class)
                .listener(new CompositeStageListener(createUpdatePackageCallback(listener), ListenerRegistry.getListener(SingleFullActivateTask.class)))
                .build());

        return tasks;
    }

    /**
     * Loop patch single-file pipeline: request, loop download, check, merge, merged-result check,
     * activate. It has the same order as the non-loop patch pipeline; only the request and
     * download stages differ.
     */
    private static List<StageSpec> createLoopPatchTasks(UpdateListener listener,
                                                        Map<String, String> localChannels,
                                                        GeckoConfig config) {
        List<StageSpec> tasks = new ArrayList<>();
        // The resource request spec is built without any args call.
        tasks.add(StageSpec.Builder.create().type(ResourceDownloadRequest.class)
                .build());

        // The patch loop download stage takes config, the channel map and the listener, mirroring
        // the full loop download stage.
        tasks.add(StageSpec.Builder.create().type(SinglePatchLoopDownloadTask.class)
                .args(config, localChannels, listener)
                .listener(new CompositeStageListener(createDeleteCallback(listener), ListenerRegistry.getListener(SinglePatchLoopDownloadTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(SinglePatchCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(SinglePatchCheckTask.class)))
                .build());

        // The merge stage and everything after it are identical to the non-loop patch pipeline.
        tasks.add(StageSpec.Builder.create().type(SinglePatchMergeTask.class)
                .args(config)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(SinglePatchMergeTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(SinglePatchMergedCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(SinglePatchMergedCheckTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(SinglePatchActivateTask.class)
                .listener(new CompositeStageListener(createUpdatePackageCallback(listener), ListenerRegistry.getListener(SinglePatchActivateTask.class)))
                .build());

        return tasks;
    }

    /**
     * Loop zip track, built the same way as the loop single-file track from loop zip stage lists.
     */
    private static StageSpec createLoopZipTask(UpdateListener listener,
                                               Map<String, String> localChannels,
                                               GeckoConfig config) {
        BranchStage.Builder builder = new BranchStage.Builder();
        builder.branch("patch").addAll(createLoopZipPatchTasks(listener, localChannels, config));
        builder.branch("full").addAll(createLoopZipFullTasks(listener, localChannels, config));
        return builder.build(PackageTask.class);
    }

    /**
     * Loop full zip pipeline: request, ZipFullLoopDownloadTask, check, unzip, activate.
     */
    private static List<StageSpec> createLoopZipFullTasks(UpdateListener listener,
                                                          Map<String, String> localChannels,
                                                          GeckoConfig config) {
        List<StageSpec> tasks = new ArrayList<>();
        // Request stage with no args call.
        tasks.add(StageSpec.Builder.create().type(PackageDownloadRequest.class)
                .build());  //下载

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.full.ZipFullLoopDownloadTask.class)
                .args(config, localChannels, listener)
                .listener(new CompositeStageListener(createDeleteCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.full.ZipFullLoopDownloadTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.full.ZipFullCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.full.ZipFullCheckTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.full.ZipFullUnzipTask.class)
                .args(config)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.full.ZipFullUnzipTask.class)))
                .build());

        // Activation again has only the update-package callback and no registry listener.
        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.full.ZipFullActivateTask.class)
                .listener(new CompositeStageListener(createUpdatePackageCallback(listener)))
                .build());

        return tasks;
    }

    /**
     * Loop patch zip pipeline: request, ZipPatchLoopDownloadTask, check, merge, merged-result
     * check, unzip, activate.
     */
    private static List<StageSpec> createLoopZipPatchTasks(UpdateListener listener,
                                                           Map<String, String> localChannels, GeckoConfig config) {
        List<StageSpec> tasks = new ArrayList<>();
        tasks.add(StageSpec.Builder.create().type(ResourceDownloadRequest.class)
                .build());  //下载

        // Only the download stage differs from the non-loop zip patch pipeline; it reads the
        // channel map instead of a target directory.
        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchLoopDownloadTask.class)
                .args(config, localChannels, listener)
                .listener(new CompositeStageListener(createDeleteCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.patch.ZipPatchLoopDownloadTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.patch.ZipPatchCheckTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchMergeTask.class)
                .args(config)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.patch.ZipPatchMergeTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchMergedCheckTask.class)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.patch.ZipPatchMergedCheckTask.class)))
                .build());

        // Unzip follows the merged-result check, as on the non-loop path.
        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchUnzipTask.class)
                .args(config)
                .listener(new CompositeStageListener(createFailureCallback(listener), ListenerRegistry.getListener(com.bytedance.geckox.stages.zip.patch.ZipPatchUnzipTask.class)))
                .build());

        tasks.add(StageSpec.Builder.create().type(com.bytedance.geckox.stages.zip.patch.ZipPatchActivateTask.class)
                .listener(new CompositeStageListener(createUpdatePackageCallback(listener)))
                .build());

        return tasks;
    }

    /**
     * Loop archive track: a PackageTask branch spec whose patch and full lists come from the two
     * builders below, both of which return Collections.emptyList().
     */
    private static StageSpec createLoopArchiveTask(UpdateListener listener,
                                                   Map<String, String> localChannels, GeckoConfig config) {
        BranchStage.Builder builder = new BranchStage.Builder();
        builder.branch("patch").addAll(createLoopArchivePatchTasks(listener, localChannels, config));
        builder.branch("full").addAll(createLoopArchiveFullTasks(listener, localChannels, config));
        return builder.build(PackageTask.class);
    }

    private static List<StageSpec> createLoopArchiveFullTasks(UpdateListener listener,
                                                              Map<String, String> localChannels, GeckoConfig config) {
        return Collections.emptyList();
    }

    private static List<StageSpec> createLoopArchivePatchTasks(UpdateListener listener,
                                                               Map<String, String> localChannels, GeckoConfig config) {
        return Collections.emptyList();
    }

    /**
     * Archive track for the non-loop tail; both sub-branch lists come from builders that return
     * Collections.emptyList().
     */
    private static StageSpec createArchiveTask(UpdateListener listener,
                                               File targetDirectory,
                                               GeckoConfig config) {
        BranchStage.Builder builder = new BranchStage.Builder();
        builder.branch("patch").addAll(createArchivePatchTasks(listener, targetDirectory, config));
        builder.branch("full").addAll(createArchiveFullTasks(listener, targetDirectory, config));
        return builder.build(PackageTask.class);
    }


    private static List<StageSpec> createArchiveFullTasks(UpdateListener listener,
                                                          File targetDirectory, GeckoConfig config) {
        return Collections.emptyList();
    }

    private static List<StageSpec> createArchivePatchTasks(UpdateListener listener,
                                                           File targetDirectory, GeckoConfig config) {
        return Collections.emptyList();
    }

    /**
     * Channel-level failure reporting for the ChannelBranchTask stage. onFailure tells the
     * caller's listener onChannelFailed and then onPackageCleanFailed, then gives the same two
     * calls to every per-key listener. onException runs the base handling and then routes into
     * onFailure, so a thrown error is reported the same way. Returns null when listener is null.
     */
    private static StageListener createDownloadCallback(UpdateListener listener) {
        if (listener == null) {
            return null;
        }
        return new StageListener() {
            @Override
            public <T> void onFailure(Chain<T> task, Stage taskContext, Throwable error) {
                super.onFailure(task, taskContext, error);
                // Requires ChannelBranchTask to have produced a non-null UpdatePackage; its access
                // key and channel select the per-key listeners.
                UpdatePackage updatePackage = task.getOutput(ChannelBranchTask.class);
                final String channel = updatePackage.getChannel();
                listener.onChannelFailed(channel, error);
                listener.onPackageCleanFailed(updatePackage, error);
                // The per-key listeners are taken through removeListeners here and in the package
                // callback, while the package-level callbacks below use getListeners. Keep this
                // difference in mind when moving calls between callbacks.
                List<UpdateListener> selfCreateListeners = ListenerManager.getInstance().removeListeners(updatePackage.getAccessKey(), channel);
                if (selfCreateListeners != null && !selfCreateListeners.isEmpty()) {
                    for (UpdateListener selfListener : selfCreateListeners) {
                        selfListener.onChannelFailed(channel, error);
                        selfListener.onPackageCleanFailed(updatePackage, error);
                    }
                }
            }

            @Override
            public <T> void onException(Chain<T> task, Stage taskContext,
                                        Throwable error) {
                super.onException(task, taskContext, error);
                // Called after the base onException, so the listener calls happen after whatever
                // the base class does.
                onFailure(task, taskContext, error);
            }
        };
    }

    /**
     * Fires when ResultTask is entered. Its input is a Pair of the package and a Long, and the
     * Long goes to both onChannelSize and onDownloadStart. Example: Pair(pack with channel "c",
     * 2048L) leads to onChannelSize("c", 2048) and then onDownloadStart(pack, 2048) on the
     * caller's listener, and then the same two calls on each per-key listener.
     */
    private static StageListener createPackageCallback(UpdateListener listener) {
        if (listener == null) {
            return null;
        }
        return new StageListener() {
            @Override
            public <T> void onEnter(Chain<T> task, Stage taskContext) {
                super.onEnter(task, taskContext);
                // The input must be a non-null Pair with a non-null first element, because the
                // channel and access key are read from it directly.
                Pair<UpdatePackage, Long> result = task.getInput(ResultTask.class);
                UpdatePackage pack = result.first;
                final String channel = pack.getChannel();
                listener.onChannelSize(channel, result.second);
                listener.onDownloadStart(pack, result.second);
                // Per-key listeners are fetched through removeListeners, as in the download
                // callback, and each one receives the same size and start calls.
                List<UpdateListener> selfCreateListeners = ListenerManager.getInstance().removeListeners(pack.getAccessKey(), channel);
                if (selfCreateListeners != null && !selfCreateListeners.isEmpty()) {
                    for (UpdateListener selfListener : selfCreateListeners) {
                        selfListener.onChannelSize(channel, result.second);
                        selfListener.onDownloadStart(pack, result.second);
                    }
                }
            }
        };
    }

    /**
     * Result reporting for the activate stages. onEnd reports onPackageSuccess and onException
     * reports onPackageFailed, first to the caller's listener and then to each per-key listener.
     * Returns null when listener is null.
     */
    private static StageListener createUpdatePackageCallback(UpdateListener listener) {
        if (listener == null) {
            return null;
        }
        return new StageListener() {
            @Override
            public <T> void onEnd(Chain<T> task, Stage taskContext) {
                super.onEnd(task, taskContext);
                // Reads PackageTask's output, which must be a non-null UpdatePackage since its
                // access key and channel are read below.
                UpdatePackage updatePackage = task.getOutput(PackageTask.class);
                listener.onPackageSuccess(updatePackage);
                // getListeners is used here, so the same per-key listeners can also receive later
                // package events.
                List<UpdateListener> selfCreateListeners = ListenerManager.getInstance().getListeners(updatePackage.getAccessKey(), updatePackage.getChannel());
                if (selfCreateListeners != null && !selfCreateListeners.isEmpty()) {
                    for (UpdateListener selfListener : selfCreateListeners) {
                        selfListener.onPackageSuccess(updatePackage);
                    }
                }
            }

            @Override
            public <T> void onException(Chain<T> task, Stage taskContext, Throwable error) {
                super.onException(task, taskContext, error);
                // The failure path reads the same PackageTask output as onEnd, so even a failed
                // activation needs that output to be present.
                UpdatePackage updatePackage = task.getOutput(PackageTask.class);
                listener.onPackageFailed(updatePackage, error);
                List<UpdateListener> selfCreateListeners = ListenerManager.getInstance().getListeners(updatePackage.getAccessKey(), updatePackage.getChannel());
                if (selfCreateListeners != null && !selfCreateListeners.isEmpty()) {
                    for (UpdateListener selfListener : selfCreateListeners) {
                        selfListener.onPackageFailed(updatePackage, error);
                    }
                }
            }
        };
    }

    /**
     * Overrides only onException, so the check, merge and unzip stages it is attached to report
     * nothing when they succeed. A throw reports onPackageFailed with PackageTask's output, to the
     * caller and then to each per-key listener.
     */
    private static StageListener createFailureCallback(UpdateListener listener) {
        if (listener == null) {
            return null;
        }
        return new StageListener() {
            @Override
            public <T> void onException(Chain<T> task, Stage taskContext, Throwable error) {
                super.onException(task, taskContext, error);
                UpdatePackage updatePackage = task.getOutput(PackageTask.class);
                listener.onPackageFailed(updatePackage, error);
                List<UpdateListener> selfCreateListeners = ListenerManager.getInstance().getListeners(updatePackage.getAccessKey(), updatePackage.getChannel());
                if (selfCreateListeners != null && !selfCreateListeners.isEmpty()) {
                    for (UpdateListener selfListener : selfCreateListeners) {
                        selfListener.onPackageFailed(updatePackage, error);
                    }
                }
            }
        };
    }

    /**
     * Attached to every download stage. It reports onUpdateStart when the stage proceeds,
     * onPackageDone with a LocalPackageModel when it ends, and onUpdateError when it throws; the
     * error path can also delete the channel directory. Unlike the other package callbacks, it
     * reads PackageTask's input, not its output. Returns null when listener is null.
     */
    private static StageListener createDeleteCallback(UpdateListener listener) {
        if (listener == null) {
            return null;
        }
        return new StageListener() {
            @Override
            public <T> void onProceed(Chain<T> task, Stage taskContext) {
                super.onProceed(task, taskContext);
                // PackageTask's input must be a non-null UpdatePackage here and in the two methods
                // below.
                UpdatePackage updatePackage = task.getInput(PackageTask.class);
                listener.onUpdateStart(updatePackage);
                List<UpdateListener> selfCreateListeners = ListenerManager.getInstance().getListeners(updatePackage.getAccessKey(), updatePackage.getChannel());
                if (selfCreateListeners != null && !selfCreateListeners.isEmpty()) {
                    for (UpdateListener selfListener : selfCreateListeners) {
                        selfListener.onUpdateStart(updatePackage);
                    }
                }
            }

            @Override
            public <T> void onEnd(Chain<T> task, Stage taskContext) {
                super.onEnd(task, taskContext);
                UpdatePackage updatePackage = task.getInput(PackageTask.class);
                // A single LocalPackageModel is built and the same instance is passed to the
                // caller and to every per-key listener.
                LocalPackageModel done = localModel(updatePackage);
                listener.onPackageDone(done);
                List<UpdateListener> selfCreateListeners = ListenerManager.getInstance().getListeners(updatePackage.getAccessKey(), updatePackage.getChannel());
                if (selfCreateListeners != null && !selfCreateListeners.isEmpty()) {
                    for (UpdateListener selfListener : selfCreateListeners) {
                        selfListener.onPackageDone(done);
                    }
                }
            }

            @Override
            public <T> void onException(Chain<T> task, Stage taskContext, Throwable error) {
                super.onException(task, taskContext, error);
                UpdatePackage updatePackage = task.getInput(PackageTask.class);
                // The caller's listener hears about the error before any deletion; per-key
                // listeners hear about it only after the deletion step.
                listener.onUpdateError(updatePackage, error);

                //策略要求下载失败时删除本地channel目录
                if (updatePackage.getContent() != null && updatePackage.getContent().getStrategy() != null && updatePackage.getContent().getStrategy().getDeleteIfFail() == 1) {
                    // Deletion happens only when the content and its strategy are both non-null
                    // and deleteIfFail equals exactly 1; the null checks short-circuit from left
                    // to right, so a missing strategy never reaches getDeleteIfFail.
                    GeckoLogger.debug("gecko-debug-tag", "del_if_download_failed");
                    String accessKey = updatePackage.getAccessKey();
                    String channel = updatePackage.getChannel();
                    // The directory is found through the access-dir map in GeckoEnvironment.
                    // Example: access dir "/root", key "k", channel "c" deletes /root/k/c. If the
                    // key has no registered directory, nothing is deleted and the error is still
                    // reported.
                    String accessPath = GeckoEnvironment.getInstance().getAccessDirs().get(accessKey);
                    if (accessPath != null) {
                        File accessFile = new File(accessPath, accessKey);
                        FileUtils.delete(new File(accessFile, channel));
                    }
                }

                // Looked up after the deletion, so per-key listeners are notified only once it has
                // finished.
                List<UpdateListener> selfCreateListeners = ListenerManager.getInstance().getListeners(updatePackage.getAccessKey(), updatePackage.getChannel());
                if (selfCreateListeners != null && !selfCreateListeners.isEmpty()) {
                    for (UpdateListener selfListener : selfCreateListeners) {
                        selfListener.onUpdateError(updatePackage, error);
                    }
                }
            }
        };
    }

    /**
     * The downloaded package as its channel will hold it: accessDir/accessKey/channel/version when
     * the access key's directory is registered, else no path.
     */
    private static LocalPackageModel localModel(UpdatePackage updatePackage) {
        // Uses the same access-dir lookup as the deletion path, so the reported path and a deleted
        // directory share the accessDir/accessKey/channel prefix.
        String accessPath = GeckoEnvironment.getInstance().getAccessDirs().get(updatePackage.getAccessKey());
        // The version segment comes from String.valueOf, so version 7 under access dir "/root",
        // key "k" and channel "c" gives /root/k/c/7. Without a registered directory the model
        // still gets the channel and version, with a null path.
        File path = accessPath == null ? null : new File(new File(new File(accessPath, updatePackage.getAccessKey()),
                updatePackage.getChannel()), String.valueOf(updatePackage.getVersion()));
        return new LocalPackageModel(updatePackage.getChannel(), updatePackage.getVersion(), path);
    }

    /**
     * Reports the result of a check stage whose input is a map of check lists and whose output is
     * a list of packages; the generic bound on taskClass makes getInput and getOutput return those
     * types. Only the caller's listener is notified, with no ListenerManager fan-out. Returns null
     * when listener is null.
     */
    private static StageListener createMapCallback(final Class<? extends Stage<Map<String, List<Pair<String, Long>>>, List<UpdatePackage>>> taskClass, UpdateListener listener) {
        if (listener == null) {
            return null;
        }
        return new StageListener() {
            @Override
            public <T> void onEnd(Chain<T> parent, Stage taskContext) {
                super.onEnd(parent, taskContext);
                // The stage's output list must be non-null, because it is iterated directly.
                List<UpdatePackage> updatePackages = parent.getOutput(taskClass);
                Map<String, List<Pair<String, Long>>> checkList = parent.getInput(taskClass);
                // Groups packages by access key while keeping output order within each group.
                // Example: packages (a, ch1), (b, ch2), (a, ch3) become {a: [ch1, ch3], b: [ch2]}.
                // HashMap keeps no order between keys.
                Map<String, List<UpdatePackage>> accessUpdatePackages = new HashMap<>();
                for (UpdatePackage updatePackage : updatePackages) {
                    String accessKey = updatePackage.getAccessKey();
                    List<UpdatePackage> subUpdatePackages = accessUpdatePackages.get(accessKey);
                    // A list is created the first time a key appears. Putting it back on every
                    // pass is harmless, since the same list object is stored again.
                    if (subUpdatePackages == null) {
                        subUpdatePackages = new ArrayList<>();
                    }
                    subUpdatePackages.add(updatePackage);
                    accessUpdatePackages.put(accessKey, subUpdatePackages);
                }
                // The check list is passed along as the stage's input, without changes.
                listener.onCheckComplete(checkList, accessUpdatePackages);
            }

            @Override
            public <T> void onException(Chain<T> parent, Stage taskContext, Throwable error) {
                super.onException(parent, taskContext, error);
                // The stage input is read again on failure, so listeners get the same check list
                // either way.
                Map<String, List<Pair<String, Long>>> checkList = parent.getInput(taskClass);
                // A StageException carries an int tag that is handed to onUpdateFailed; any other
                // throwable is reported through onAllFailed without a tag.
                if (error instanceof StageException) {
                    StageException taskException = (StageException) error;
                    int tag = taskException.getTag();
                    listener.onUpdateFailed(tag, checkList, error);
                } else {
                    listener.onAllFailed(checkList, error);
                }
            }
        };
    }
}
