/*
 * Base class for update callbacks, where every hook has an empty body so a subclass overrides only
 * the events it cares about. The hooks cover the whole run, the check result, per-package
 * download, unpack, clean and error events, and per-channel events. Nothing here decides the order
 * in which they are called.
 */
package com.bytedance.geckox.listener;

import android.util.Pair;

import com.bytedance.geckox.model.LocalPackageModel;
import com.bytedance.geckox.model.UpdatePackage;

import java.util.List;
import java.util.Map;

public abstract class UpdateListener {
    /**
     * Called with the package about to be updated; does nothing by default.
     */
    public void onUpdateStart(UpdatePackage updatePackage) {
    }

    public void onStart() {
    }

    /**
     * 下载开始
     *
     * @param updatePackage 下载的资源包
     * @param length        资源大小
     */
    public void onDownloadStart(UpdatePackage updatePackage, long length) {
    }

    /**
     * 下载进度变化
     *
     * @param updatePackage 下载的资源包
     * @param current       当前下载进度
     * @param total         总长度
     */
    public void onDownloadProgress(UpdatePackage updatePackage, long current, long total) {
    }

    /**
     * 解压缩完成
     *
     * @param updatePackage 解压完成的资源包
     */
    public void onPackageSuccess(UpdatePackage updatePackage) {
    }

    /**
     * Called with the package whose update finished; empty by default.
     */
    public void onUpdateSuccess(UpdatePackage updatePackage) {
    }

    /**
     * 解压失败
     *
     * @param updatePackage 解压失败的资源包
     * @param throwable     失败原因
     */
    public void onPackageFailed(UpdatePackage updatePackage, Throwable throwable) {
    }

    /**
     * Takes the local package model rather than the update package.
     */
    public void onPackageDone(LocalPackageModel localPackageModel) {
    }

    /**
     * Reports a failure to clean a package along with its cause; ignored by default.
     */
    public void onPackageCleanFailed(UpdatePackage updatePackage, Throwable throwable) {
    }

    public void onUpdateError(UpdatePackage updatePackage, Throwable throwable) {
    }

    /**
     * 频道开始更新
     *
     * @param channel 频道
     */
    public void onChannelStart(String channel) {
    }

    /**
     * 频道更新完成
     *
     * @param channel 频道
     */
    public void onChannelSuccess(String channel) {
    }

    /**
     * Deprecated: kept only so existing overrides still compile.
     */
    @Deprecated
    public void onChannelSize(String channel, long size) {
    }

    @Deprecated
    public void onChannelFailed(String channel, Throwable throwable) {
    }

    /**
     * failChannels maps a key to a list of (String, Long) pairs, the same shape as totalChannels
     * in onCheckComplete.
     */
    public void onAllFailed(Map<String, List<Pair<String, Long>>> failChannels, Throwable throwable) {
    }

    /**
     * Same data as onAllFailed, plus an integer error code.
     */
    public void onUpdateFailed(int errorCode, Map<String, List<Pair<String, Long>>> failChannels, Throwable throwable) {
    }

    /**
     * @param totalChannels 需要更新的所有channel
     * @param matchedInfos  可更新的资源包
     */
    public void onCheckComplete(Map<String, List<Pair<String, Long>>> totalChannels, Map<String, List<UpdatePackage>> matchedInfos) {
    }
}
