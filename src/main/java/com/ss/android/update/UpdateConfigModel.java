/*
 * Immutable settings the host app hands to the update flow, assembled with the nested Builder and
 * read back through getters. UpdateHelper reads the app context from it to learn the current
 * version code, aid, channel and cache directory. Fields left unset in the builder stay null, 0 or
 * false, except the device id, which starts as an empty string.
 */
package com.ss.android.update;

import com.bytedance.services.app.common.context.api.AppCommonContext;

/**
 * How the host app configures the update flow: its identity, the force-exit handler, the
 * notification icon, the file provider authority for installing, the device id, the task state
 * holding the activity to show prompts over, and the check's timing. Built with {@link Builder}.
 */
public class UpdateConfigModel {

    private final AppCommonContext appCommonContext;
    private final UpdateForceExitHandler forceExitHandler;
    private final int notifyIcon;
    private final String fileProviderAuthority;
    private final String deviceId;
    private final UpdateTaskState taskState;
    private final boolean checkOnWifiOnly;
    private final long checkIntervalMillis;

    /**
     * Copies each builder field once, so later builder calls do not change a model that is already
     * built.
     */
    private UpdateConfigModel(Builder builder) {
        appCommonContext = builder.appCommonContext;
        forceExitHandler = builder.forceExitHandler;
        notifyIcon = builder.notifyIcon;
        fileProviderAuthority = builder.fileProviderAuthority;
        deviceId = builder.deviceId;
        taskState = builder.taskState;
        checkOnWifiOnly = builder.checkOnWifiOnly;
        checkIntervalMillis = builder.checkIntervalMillis;
    }

    public AppCommonContext getAppCommonContext() {
        return appCommonContext;
    }

    public UpdateForceExitHandler getForceExitHandler() {
        return forceExitHandler;
    }

    public int getNotifyIcon() {
        return notifyIcon;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public UpdateTaskState getTaskState() {
        return taskState;
    }

    /** Shows the update prompt over the task state's activity, if any. */
    public UpdateStarter getUpdateStarter() {
        // Builds a new starter on each call. The starter forwards the context, with a null url and
        // title, to UpdateHelper.showUpdateAvailDialog, which posts an update-available status to
        // listeners only while a newer version is known.
        return context -> UpdateHelper.getInstance().showUpdateAvailDialog(context, null, null);
    }

    public boolean isCheckOnWifiOnly() {
        return checkOnWifiOnly;
    }

    public long getCheckIntervalMillis() {
        // 0 when the builder never set it.
        return checkIntervalMillis;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and unsynchronized. Each setter returns this for chaining, and build may be called
     * more than once, each call producing a separate model.
     */
    public static class Builder {
        private AppCommonContext appCommonContext;
        private UpdateForceExitHandler forceExitHandler;
        private int notifyIcon;
        private String fileProviderAuthority;
        /**
         * The only builder field with a non-default start value, so a model built without
         * setDeviceId returns an empty id rather than null.
         */
        private String deviceId = "";
        private UpdateTaskState taskState;
        private boolean checkOnWifiOnly;
        private long checkIntervalMillis;

        public Builder setAppCommonContext(AppCommonContext context) {
            appCommonContext = context;
            return this;
        }

        public Builder setForceExitHandler(UpdateForceExitHandler handler) {
            forceExitHandler = handler;
            return this;
        }

        /**
         * Takes a drawable resource id; 0 is kept when it is never set.
         */
        public Builder setNotifyIcon(int iconResId) {
            notifyIcon = iconResId;
            return this;
        }

        public Builder setFileProviderAuthority(String authority) {
            fileProviderAuthority = authority;
            return this;
        }

        public Builder setDeviceId(String id) {
            deviceId = id;
            return this;
        }

        public Builder setTaskState(UpdateTaskState state) {
            taskState = state;
            return this;
        }

        public Builder setCheckOnWifiOnly(boolean wifiOnly) {
            checkOnWifiOnly = wifiOnly;
            return this;
        }

        /**
         * Stored as given, with no check against zero or negative values.
         */
        public Builder setCheckIntervalMillis(long millis) {
            checkIntervalMillis = millis;
            return this;
        }

        public UpdateConfigModel build() {
            return new UpdateConfigModel(this);
        }
    }
}
