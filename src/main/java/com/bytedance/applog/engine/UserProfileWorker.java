/*
 * Periodically syncs the user profile over the network, but only once the device ID and install ID
 * are valid and the device header's hash differs from the one recorded at the last successful
 * sync. The hash is updated from the sync callback, and the worker reports 60000 ms as both its
 * regular interval and its single retry interval.
 */
package com.bytedance.applog.engine;

import com.bytedance.applog.manager.DeviceManager;
import com.bytedance.applog.profile.UserProfileCallback;
import com.bytedance.applog.profile.UserProfileHelper;
import com.bytedance.applog.util.TLog;

import org.json.JSONObject;

public class UserProfileWorker extends BaseWorker {

    private static final int INTERNAL = 60000;
    /**
     * Starts at 0, so the first run with valid IDs syncs unless the header happens to hash to 0.
     */
    private int mLastHeaderHashCode;

    UserProfileWorker(Engine engine) {
        super(engine);
    }

    @Override
    protected boolean needNet() {
        return true;
    }

    @Override
    protected long[] getRetryIntervals() {
        return new long[]{INTERNAL};
    }

    @Override
    protected boolean doWork() {
        try {
            final DeviceManager deviceManager = mEngine.getDm();
            final JSONObject header = deviceManager.getHeader();
            // Without valid IDs nothing is sent, yet true is returned just as after a sync
            // request.
            if (!deviceManager.isValidDidAndIid()) {
                return true;
            }
            // Sync the user profile only when the header has changed since the last successful sync
            if (mLastHeaderHashCode != header.hashCode()) {
                UserProfileCallback callback = new UserProfileCallback() {
                    @Override
                    public void onSuccess() {
                        // Stores the hash of the header read in this run, so a header that changes
                        // during the request still triggers another sync next run.
                        mLastHeaderHashCode = header.hashCode();
                    }

                    @Override
                    public void onFail(int errCode) {
                        TLog.i("sync error: " + errCode, null);
                    }
                };
                UserProfileHelper.exec(mEngine, 1, new JSONObject(), callback, null, true);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading the header or starting the sync is printed and reported
            // as false instead of propagating.
            return false;
        }
    }

    @Override
    protected String getName() {
        return "up";
    }

    @Override
    protected long nextInterval() {
        return INTERNAL;
    }
}
