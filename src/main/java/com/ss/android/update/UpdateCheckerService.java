/*
 * Service interface other modules look up to ask whether an update is known, can be downloaded or
 * is downloading, and to request the update prompt.
 */
package com.ss.android.update;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

/** Asks about updates without driving the prompt flow; implemented by {@link SSUpdateChecker}. */
public interface UpdateCheckerService extends IService {
    boolean isCanUpdate();

    boolean isCanUpdate(boolean forceCheck);

    boolean isRealCurrentVersionOut();

    boolean isUpdating();

    void showUpdateAvailDialog(Context context, String url, String title);
}
