/*
 * Builds the stage listeners that fill in per-channel update statistics while a chain runs and
 * later hand them to StatisticReporter. Each listener finds the StatisticStore for the chain's
 * task id, picks the PackageStatistic for the channel named by an earlier stage's output, and
 * writes success flags, uptime timestamps and error messages into it. The download listeners
 * record a start time in onProceed and subtract it in onException to get a cost, so onProceed has
 * to run first for that cost to mean anything. Reporting happens only in two places: the event
 * listener reports one channel's model, and the log listener reports the whole store.
 */
package com.bytedance.geckox.statistic;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.geckox.stages.ChannelBranchTask;
import com.bytedance.geckox.stages.PackageDownloadRequest;
import com.bytedance.geckox.stages.ResourceDownloadRequest;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.statistic.model.PackageStatistic;
import com.bytedance.geckox.statistic.model.StatisticModel;
import com.bytedance.geckox.utils.GeckoUtils;
import com.bytedance.chain.Chain;
import com.bytedance.chain.Stage;
import com.bytedance.chain.listener.StageListener;

/**
 * Package-private factory. Each create method returns a new anonymous StageListener, so separate
 * registrations get separate instances. Those instances share state only through StatisticStore.
 */
class StatisticListeners {

    /**
     * Reports every model in the task's store when the chain ends normally, with an exception or
     * with a failure. The three callbacks have the same body, so the store is reported whichever
     * of them the chain fires.
     */
    static StageListener createLogListener(Context context) {
        return new StageListener() {
            @Override
            public <T> void onChainEnd(Chain<T> execution, Stage task) {
                super.onChainEnd(execution, task);
                // getStore creates an empty store when none exists for this task id, so reportAll
                // is never handed null from here.
                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                StatisticReporter.reportAll(context, statisticInfo);
            }

            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                StatisticReporter.reportAll(context, statisticInfo);
            }

            @Override
            public <T> void onFailure(Chain<T> execution, Stage task, Throwable throwable) {
                super.onFailure(execution, task, throwable);
                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                StatisticReporter.reportAll(context, statisticInfo);
            }
        };
    }

    /**
     * Times full-package downloads. onProceed stamps the request details and start time, onEnd
     * marks success, and onException appends a failure record. All three work on the model for the
     * package's channel.
     */
    static StageListener createPackageDownloadListener(final Context context) {
        return new StageListener() {

            // Called as the download starts. If this is the first stage to touch the channel,
            // getModel creates the channel's model here.
            @Override
            public <T> void onProceed(Chain<T> execution, Stage task) {
                super.onProceed(execution, task);
                // Expects the download request stage's output to be a pair of download URI and update package; a
                // different input type fails the cast.
                Pair<Uri, UpdatePackage> pair = execution.getOutput(PackageDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());
                // The extras stored under these three keys must be an Integer, an Integer and a
                // String, otherwise the casts throw ClassCastException.
                invoke.reqType = (Integer) execution.getExtra("req_type");
                invoke.syncTaskId = (Integer) execution.getExtra("sync_task_id");
                invoke.apiVersion = (String) execution.getExtra("api_version");
                // Only the URI's string form is kept. onException reads the URI again from the
                // same stage output rather than from this field.
                invoke.fullDownloadUrl = pair.first.toString();
                invoke.networkType = GeckoUtils.getNetworkType(context);
                // SystemClock.uptimeMillis counts milliseconds since boot, not including deep
                // sleep. onEnd and onException read the same clock, so their difference from this
                // value is a valid duration.
                invoke.fullDownloadStartTime = SystemClock.uptimeMillis();
                // Calls getFullPackage().getId(), so the update package must carry a full package
                // or this line throws NullPointerException.
                invoke.fullPackageId = pair.second.getFullPackage().getId();
                invoke.channel = pair.second.getChannel();
                // TextUtils.isEmpty is true for both null and an empty string. An empty access key
                // therefore leaves the model's earlier value in place instead of clearing it.
                if (!TextUtils.isEmpty(pair.second.getAccessKey())) {
                    invoke.accessKey = pair.second.getAccessKey();
                }
                // The group name follows the same rule: it is overwritten only by a non-empty
                // value.
                if (!TextUtils.isEmpty(pair.second.getGroupName())) {
                    invoke.groupName = pair.second.getGroupName();
                }
            }

            // Success path. It sets the flag and the end time and computes no cost, so the
            // duration can be read off the two timestamps.
            @Override
            public <T> void onEnd(Chain<T> execution, Stage task) {
                super.onEnd(execution, task);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(PackageDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());
                invoke.fullDownloadSuccess = true;
                invoke.fullDownloadEndTime = SystemClock.uptimeMillis();
            }

            // Failure path. Each call appends a new record, so repeated exceptions on the same
            // channel add up in fullDownloadFailRecords rather than replacing one another.
            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(PackageDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());
                String uri = pair.first.toString();
                invoke.fullDownloadSuccess = false;
                invoke.fullDownloadEndTime = SystemClock.uptimeMillis();
                // Cost is the uptime elapsed since onProceed, for example start 1000 and end 1450
                // give 450 ms. The result is boxed into a Long for the record.
                Long cost = invoke.fullDownloadEndTime - invoke.fullDownloadStartTime;
                // The record holds the URI, the throwable's message and the cost. getMessage
                // returns null for a throwable created without a message.
                invoke.fullDownloadFailRecords.add(new StatisticModel.PackageStatisticModel.DownloadFailRecords(uri, throwable.getMessage(), cost));
            }
        };
    }

    /**
     * Same timing pattern as the full-package listener, but for patch downloads. It reads
     * ResourceDownloadRequest's output and writes the patch fields.
     */
    static StageListener createResourceDownloadListener(final Context context) {
        return new StageListener() {

            @Override
            public <T> void onProceed(Chain<T> execution, Stage task) {
                super.onProceed(execution, task);
                // Relies on ResourceDownloadRequest having stored a pair of URI and UpdatePackage
                // in this chain.
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());
                invoke.reqType = (Integer) execution.getExtra("req_type");
                invoke.syncTaskId = (Integer) execution.getExtra("sync_task_id");
                invoke.apiVersion = (String) execution.getExtra("api_version");
                // Unlike the full-package listener, this one copies no access key or group name.
                invoke.patchDownloadUrl = pair.first.toString();
                invoke.networkType = GeckoUtils.getNetworkType(context);
                invoke.patchDownloadStartTime = SystemClock.uptimeMillis();
                // Both the patch id and the full package id are read, so getPatch() and
                // getFullPackage() must both be non-null here or a NullPointerException follows.
                invoke.patchId = pair.second.getPatch().getId();
                invoke.fullPackageId = pair.second.getFullPackage().getId();
                invoke.channel = pair.second.getChannel();
            }

            // Success path. It marks the patch download successful and stamps its end time on the
            // same uptime clock as the start.
            @Override
            public <T> void onEnd(Chain<T> execution, Stage task) {
                super.onEnd(execution, task);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());
                invoke.patchDownloadSuccess = true;
                invoke.patchDownloadEndTime = SystemClock.uptimeMillis();
            }

            // Failure path. Like the full download, it appends one record per exception to
            // patchDownloadFailRecords.
            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());
                String uriStr = pair.first.toString();
                invoke.patchDownloadSuccess = false;
                invoke.patchDownloadEndTime = SystemClock.uptimeMillis();
                // For example, patchDownloadStartTime 2000 and an end of 2300 give a cost of 300
                // ms.
                Long cost = invoke.patchDownloadEndTime - invoke.patchDownloadStartTime;
                invoke.patchDownloadFailRecords.add(new StatisticModel.PackageStatisticModel.DownloadFailRecords(uriStr, throwable.getMessage(), cost));
            }
        };
    }

    /**
     * Records the outcome of the merge stages it is registered on. The channel is keyed by
     * ResourceDownloadRequest's output, so a patch download must have produced that output earlier
     * in the same chain.
     */
    static StageListener createSyncListener() {
        return new StageListener() {

            @Override
            public <T> void onEnd(Chain<T> execution, Stage task) {
                super.onEnd(execution, task);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());
                // On success only the flag is set; syncTime is stamped on the exception path
                // alone.
                invoke.syncSuccess = true;
            }

            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.syncSuccess = false;
                invoke.syncTime = SystemClock.uptimeMillis();
                // The stored error is the throwable's message, which can be null.
                invoke.syncError = throwable.getMessage();
            }
        };
    }

    /**
     * Records the check of a downloaded patch. It shares checkSuccess and checkError with
     * createCheckListener and differs only in writing patchFlagTime instead of checkTime.
     */
    static StageListener createPatchFlagListener() {
        return new StageListener() {

            @Override
            public <T> void onEnd(Chain<T> execution, Stage task) {
                super.onEnd(execution, task);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());
                // In a chain that runs both check stages, whichever listener fires last decides
                // the value left in checkSuccess.
                invoke.checkSuccess = true;
                invoke.patchFlagTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.checkSuccess = false;
                invoke.patchFlagTime = SystemClock.uptimeMillis();
                invoke.checkError = throwable.getMessage();
            }
        };
    }

    /**
     * Records the post-merge check in checkSuccess, checkTime and checkError, keyed by the patch
     * download output.
     */
    static StageListener createCheckListener() {
        return new StageListener() {

            @Override
            public <T> void onEnd(Chain<T> execution, Stage task) {
                super.onEnd(execution, task);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());
                invoke.checkSuccess = true;
                invoke.checkTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.checkSuccess = false;
                // Both outcomes stamp checkTime, so it marks when the check finished, whether it
                // passed or not.
                invoke.checkTime = SystemClock.uptimeMillis();
                invoke.checkError = throwable.getMessage();
            }
        };
    }

    /**
     * Records the full-package check stage in the zip fields. It is keyed by
     * PackageDownloadRequest's output, so a full download must have run earlier in the chain.
     */
    static StageListener createZipListener() {
        return new StageListener() {

            @Override
            public <T> void onEnd(Chain<T> execution, Stage task) {
                super.onEnd(execution, task);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(PackageDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.zipSuccess = true;
                // zipTime is a single uptime stamp of when the stage ended, not a duration.
                invoke.zipTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(PackageDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.zipSuccess = false;
                invoke.zipTime = SystemClock.uptimeMillis();
                // Failure keeps the throwable's message in zipError; success leaves zipError as it
                // was.
                invoke.zipError = throwable.getMessage();
            }
        };
    }

    /**
     * Records the full-package unzip stage in the unzip fields. Success and failure both stamp
     * unzipTime.
     */
    static StageListener createUnzipListener() {
        return new StageListener() {

            @Override
            public <T> void onEnd(Chain<T> execution, Stage task) {
                super.onEnd(execution, task);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(PackageDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.unzipSuccess = true;
                invoke.unzipTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(PackageDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.unzipSuccess = false;
                invoke.unzipTime = SystemClock.uptimeMillis();
                // The message of the throwable passed to onException is stored as unzipError.
                invoke.unzipError = throwable.getMessage();
            }
        };
    }

    /**
     * Records the patch unzip stage in the verify fields, keyed by the patch download output.
     */
    static StageListener createVerifyListener() {
        return new StageListener() {

            @Override
            public <T> void onEnd(Chain<T> execution, Stage task) {
                super.onEnd(execution, task);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.verifySuccess = true;
                invoke.verifyTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.verifySuccess = false;
                invoke.verifyError = throwable.getMessage();
                // verifyTime is stamped after the error is stored, on the same uptime clock as the
                // other stage times.
                invoke.verifyTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Records activation of a full package in the unzip fields. onException and onFailure mark it
     * failed with the throwable's message, and onChainEnd marks it successful with a new
     * timestamp.
     */
    static StageListener createInstallListener() {
        return new StageListener() {

            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                // Keyed by the full download output, like the zip and unzip listeners.
                Pair<Uri, UpdatePackage> pair = execution.getOutput(PackageDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.unzipSuccess = false;
                invoke.unzipTime = SystemClock.uptimeMillis();
                invoke.unzipError = throwable.getMessage();
            }

            @Override
            public <T> void onFailure(Chain<T> execution, Stage task, Throwable throwable) {
                super.onFailure(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(PackageDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.unzipSuccess = false;
                invoke.unzipTime = SystemClock.uptimeMillis();
                invoke.unzipError = throwable.getMessage();
            }

            @Override
            public <T> void onChainEnd(Chain<T> execution, Stage task) {
                super.onChainEnd(execution, task);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(PackageDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                invoke.unzipSuccess = true;
                invoke.unzipTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Records activation of a patched package in the verify fields. It is keyed by the patch
     * download output.
     */
    static StageListener createSwitchListener() {
        return new StageListener() {

            // Records nothing on a normal stage end; success is stamped in onChainEnd instead.
            @Override
            public <T> void onEnd(Chain<T> execution, Stage task) {
                super.onEnd(execution, task);

            }

            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                // An exception marks verification failed, stamps the time and keeps the message in
                // verifyError.
                invoke.verifySuccess = false;
                invoke.verifyTime = SystemClock.uptimeMillis();
                invoke.verifyError = throwable.getMessage();
            }

            @Override
            public <T> void onFailure(Chain<T> execution, Stage task, Throwable throwable) {
                super.onFailure(execution, task, throwable);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                // A failure also marks verification failed and stamps the time; its message is
                // stored in unzipError.
                invoke.verifySuccess = false;
                invoke.verifyTime = SystemClock.uptimeMillis();
                invoke.unzipError = throwable.getMessage();
            }

            @Override
            public <T> void onChainEnd(Chain<T> execution, Stage task) {
                super.onChainEnd(execution, task);
                Pair<Uri, UpdatePackage> pair = execution.getOutput(ResourceDownloadRequest.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.second.getChannel());

                // At chain end verifySuccess is set to true, with a fresh verifyTime.
                invoke.verifySuccess = true;
                invoke.verifyTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Reports a single channel's model when the chain throws, fails or ends. The channel comes
     * from ChannelBranchTask's output, which is read directly as an UpdatePackage rather than as a
     * pair.
     */
    static StageListener createEventListener(Context context) {
        return new StageListener() {
            @Override
            public <T> void onException(Chain<T> execution, Stage task, Throwable throwable) {
                super.onException(execution, task, throwable);
                UpdatePackage pair = execution.getOutput(ChannelBranchTask.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                // getModel creates an empty model if no earlier stage recorded anything for this
                // channel. In that case an empty model is what gets reported.
                PackageStatistic invoke = statisticInfo.getModel(pair.getChannel());

                // Reporting happens on each of the three callbacks, so a chain that fires more
                // than one of them reports the same model more than once.
                StatisticReporter.report(context, invoke);
            }

            @Override
            public <T> void onFailure(Chain<T> execution, Stage task, Throwable throwable) {
                super.onFailure(execution, task, throwable);
                UpdatePackage pair = execution.getOutput(ChannelBranchTask.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.getChannel());

                StatisticReporter.report(context, invoke);
            }

            @Override
            public <T> void onChainEnd(Chain<T> execution, Stage task) {
                super.onChainEnd(execution, task);
                UpdatePackage pair = execution.getOutput(ChannelBranchTask.class);

                StatisticStore statisticInfo = StatisticStore.getStore(execution.getTaskId());
                PackageStatistic invoke = statisticInfo.getModel(pair.getChannel());

                StatisticReporter.report(context, invoke);
            }
        };
    }
}
