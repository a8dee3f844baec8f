/*
 * Shows the update prompt filled from the current UpdateConfigData and handles its two buttons.
 * refreshContent is called from onCreate after the base has built its views. It picks the notes,
 * button text, title, opt-in checkbox and permission row, and installs click handlers that capture
 * the state computed at that moment. The update button installs a ready package, installs a cached
 * file, or starts a download; only a forced update opened from settings keeps the dialog open to
 * track progress. showDialog shows and styles the dialog, stores the show time in preferences and
 * tells the config data it was shown.
 */
package com.ss.android.update;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.ultraman.m_settings.dialog.DialogStyler;
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/**
 * 升级弹框
 */
class UpdateDialog2 extends UpdateDialogBase implements UpdateController {

    private SharedPreferences prefs;
    /**
     * Shows the dialog first, then styles it: a bottom sheet gets the bottom-sheet mask position,
     * and any other dialog gets null.
     */
    public static void showAndReport(UpdateDialog2 dialogToShow) {
        Dialog dialog = (Dialog) dialogToShow;
        dialogToShow.show();
        if (dialog instanceof BottomSheetDialog) {
            DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET);
        } else {
            DialogStyler.applyStyle(dialog, null);
        }
    }

    UpdateDialog2(Context context, boolean fromSettings) {
        super(context, fromSettings);
        initPrefs(context);
    }

    private void initPrefs(Context context) {
        // Private preferences file where showDialog records the last show time.
        prefs = context.getSharedPreferences("upgrade_dialog.prefs", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshContent();
    }

    @Override
    void refreshContent() {
        super.refreshContent();

        final UpdateConfigData current = UpdateConfigData.getCurrent();
        updateInfo = current;
        // With no current update data the method stops here, so no click handlers are attached by
        // this refresh.
        if (current == null) {
            return;
        }

        // True only for a forced update opened from settings. It keeps the dialog open with
        // progress and turns the later button into a forced exit.
        final boolean mustUseProgress = current.isForceUpdate() && fromSettings;
        final boolean cacheExists = current.getCachedFile() != null;
        final boolean allowInstall = updateInfo.isInstallReady();

        String descriptionContent = current.getInstallDescription();
        String updateDescription = current.getUpdateDescription();
        String downloadHint = current.getUpdateButtonText();

        // Install notes are shown only when a file is already cached; otherwise the update notes
        // replace them.
        if (!cacheExists) {
            descriptionContent = updateDescription;
        }

        if (!TextUtils.isEmpty(descriptionContent)) {
            // Each non-empty line becomes its own row. For example, A, then an empty line, then B
            // gives two rows, A and B, and the blank piece is skipped.
            if (descriptionContent.contains("\n")) {
                String[] descriptionArray = descriptionContent.split("\n");
                for (String key : descriptionArray) {
                    if (!TextUtils.isEmpty(key)) {
                        UpdateDescriptionView updateDescriptionView = new UpdateDescriptionView(context);
                        updateDescriptionView.setDescription(key);
                        contentContainer.addView(updateDescriptionView);
                    }
                }
            } else {
                UpdateDescriptionView updateDescriptionView = new UpdateDescriptionView(context);
                updateDescriptionView.setDescription(descriptionContent);
                contentContainer.addView(updateDescriptionView);
            }
        }
        String titleContent = updateInfo.getInstallButtonText();

        // Button text is chosen in this order. When the package is ready to install, the install
        // text is used with its line breaks removed. Otherwise, for mustUseProgress, the text is
        // install or download depending on the cache. Last, a non-empty button text from the
        // config overrides either choice. So a ready package with both texts set ends up showing
        // the button text.
        if (!TextUtils.isEmpty(titleContent) && allowInstall) {
            if (titleContent.contains("\n")) {
                titleContent = titleContent.replace("\n", "");
                updateButton.setText(titleContent);
            } else {
                updateButton.setText(titleContent);
            }
        } else {
            if (mustUseProgress) {
                updateButton.setText(cacheExists ? R.string.update_install : R.string.update_download);
            }
        }

        if (!TextUtils.isEmpty(downloadHint)) {
            updateButton.setText(downloadHint);
        }

        String actionText = updateInfo.getExtraText();
        if (!TextUtils.isEmpty(actionText)) {
            extraInfoView.setText(actionText);
            UIUtils.setViewVisibility(extraInfoView, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space the extra text would take in the layout.
            UIUtils.setViewVisibility(extraInfoView, View.INVISIBLE);
        }

        String subscriptText = updateInfo.getSummaryText();

        // A non-empty summary text wins over the default force or normal title.
        if (!TextUtils.isEmpty(subscriptText)) {
            titleView.setText(subscriptText);
        } else {
            if (updateInfo.isForceUpdate()) {
                titleView.setText(R.string.update_title_force);
            } else {
                titleView.setText(R.string.update_title_normal);
            }
        }

        // The opt-in checkbox is set up only when the update is not forced-from-settings and
        // nothing is cached. Otherwise its state and listener are not touched here.
        if (!mustUseProgress && !cacheExists) {
            current.prepareCheckbox();
            /*判断弹窗中Checkbox是否已勾选*/
            if (current.isOptInChecked()) {
                checkboxView.setSelected(true);
            } else {
                checkboxView.setSelected(false);
            }

            if (current.hasOptInText()) {
                checkboxText.setText(current.getOptInText());
                UIUtils.setViewVisibility(checkboxView, View.VISIBLE);
            } else {
                UIUtils.setViewVisibility(checkboxView, View.GONE);
            }

            checkboxView.setOnClickListener(this.toggleListener);
        }


        if (permissionView != null) {
            // The permission row hides while the checkbox is visible, so the two never show
            // together. It also hides when the settings say the permission is not shown.
            if (checkboxView.getVisibility() == View.VISIBLE || !UpdateSettings.getInstance().isPermissionShown()) {
                permissionView.setVisibility(View.GONE);
                permissionView.setSelected(false);
            } else {
                permissionView.setOnClickListener(v -> {
                    v.setSelected(!v.isSelected());
                });
                permissionView.setVisibility(View.VISIBLE);

                // The row starts as the user left it last time: selected when the permission was
                // checked before, and unselected when it was not.
                if (UpdateSettings.getInstance().isPermissionChecked()) {
                    permissionView.setSelected(true);
                } else {
                    permissionView.setSelected(false);
                }

                String permissionHint = UpdateSettings.getInstance().getPermissionHint();
                // The hint replaces the row's text only when both the hint view and a non-empty
                // hint exist.
                if (permissionHintView != null && !TextUtils.isEmpty(permissionHint)) {
                    permissionHintView.setText(permissionHint);
                }
            }
        }
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For mustUseProgress the later button forces an exit through the configured
                // handler, which is skipped when the service is absent. Otherwise the click counts
                // as a confirm event.
                if (mustUseProgress) {
                    IUpdateConfig updateConfig = ServiceManager.getService(IUpdateConfig.class);
                    if (updateConfig != null) {
                        updateConfig.getUpdateConfig().getForceExitHandler().onForceExit(getContext());
                    }
                } else {
                    UpdateEventTracker.getInstance().trackConfirm();
                }

                // 检查状态设置
                if (!mustUseProgress && !cacheExists) {
                    syncCheckState(current);
                }

                // Event 8 logs the stored permission status; the later button never saves the
                // row's current selection.
                if (permissionView != null && permissionView.getVisibility() == View.VISIBLE) {
                    EventLogger.log(8,null, EventLogger
                            .EventParamsBuilder
                            .create()
                            .put("permission_status", String.valueOf(UpdateSettings.getInstance().getPermissionStatus()))
                            .build());
                }
                current.recordConfirmClick(fromSettings);
                dismissDialog();
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A ready package is installed at once, skipping the permission save and the
                // download bookkeeping.
                if (allowInstall) {
                    updateInfo.startInstall(getContext());
                    dismissDialog();
                    return;
                }

                // The row's selection is saved, then logged as event 7 with status 1 for selected
                // and 2 for not selected.
                if (permissionView != null && permissionView.getVisibility() == View.VISIBLE) {
                    UpdateSettings.getInstance().setPermissionChecked(permissionView.isSelected());
                    EventLogger.log(7,null, EventLogger
                            .EventParamsBuilder
                            .create()
                            .put("permission_status", String.valueOf(permissionView.isSelected() ? 1 : 2))
                            .build());
                }

                // When downloading is not allowed, the dialog just closes without recording a
                // download click.
                if (!updateInfo.canDownload()) {
                    dismissDialog();
                    return;
                }

                downloadClicked = true;
                updateInfo.markDownloading();
                // The cache is read again at click time instead of reusing cacheExists, so a file
                // cached since the refresh is installed rather than downloaded.
                File cachedFile = updateInfo.getCachedFile();
                if (cachedFile != null) {
                    updateInfo.prepareInstall();
                    updateInfo.installApk(context, cachedFile);
                } else {
                    updateInfo.prepareDownload();
                    // Only forced-from-settings downloads start the progress thread and show 0 of
                    // 100 right away; the dialog stays open for them.
                    if (mustUseProgress) {
                        new DownloadProgressThread().start();
                        updateProgress(0, 100);
                    }
                }

                current.recordDownloadClick(fromSettings);

                // 检查状态设置
                if (!mustUseProgress && !cacheExists) {
                    syncCheckState(current);
                }

                // Unless mustUseProgress is set, a background-download toast is shown and the
                // dialog closes, even after a cached file was installed.
                if (!mustUseProgress) {
                    UIUtils.displayToast(context, R.string.update_downloading_bg);
                    UpdateEventTracker.getInstance().trackDownload();
                    dismissDialog();
                }
            }
        });
    }

    /**
     * 复选框同步状态
     */
    private void syncCheckState(UpdateConfigData updateInfo) {

        if (updateInfo == null) {
            return;
        }

        // The checkbox's selected state stands for the opt-in choice and is written back to the
        // config data.
        if (checkboxView.isSelected()) {
            updateInfo.markOptIn();
        } else {
            updateInfo.markOptOut();
        }
    }

    /**
     * Attached to the checkbox: each click flips its selected state, which syncCheckState reads
     * later.
     */
    private final View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.setSelected(!view.isSelected());
        }
    };

    @Override
    public void showDialog() {
        UpdateDialog2.showAndReport(this);

        // The show time is stored in milliseconds under last_show_timestamp, and apply writes it
        // asynchronously.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("last_show_timestamp", System.currentTimeMillis());
            editor.apply();
        }
        // On first display, show runs onCreate, which sets updateInfo through refreshContent
        // before this call.
        updateInfo.onDialogShown(fromSettings);
    }

    @Override
    public boolean isShowingDialog() {
        return this.isShowing();
    }
}
