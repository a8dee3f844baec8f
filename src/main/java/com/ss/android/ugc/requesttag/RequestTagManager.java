/*
 * Process-wide holder of request-tag state. Once init succeeds with a provider, getRequestTag
 * polls that provider, records and broadcasts any launch-type change, and builds an
 * x-tt-request-tag header value from the given source. Until then every getter returns a neutral
 * value: an empty tag, launch type -999, and not a new user.
 */
package com.ss.android.ugc.requesttag;

import android.util.Pair;

import com.ss.android.ugc.requesttag.launch.LaunchTypeProvider;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 对外提供更新 LaunchType 的 API，以及获取 Tag 的入口
 */
public class RequestTagManager {

    /**
     * volatile so the double-checked locking in getInstance hands a fully built instance to other
     * threads.
     */
    private static volatile RequestTagManager instance;

    private AtomicBoolean enabled = new AtomicBoolean(false);
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private static final Pair<String, String> DEFAULT_TAG = new Pair<>("x-tt-request-tag", "");

    private boolean newUser;
    /**
     * -999 marks an unknown type; init replaces it with the provider's value.
     */
    private int launchType = -999;
    private LaunchTypeProvider launchTypeProvider;
    private LaunchTypeListener listener;

    private RequestTagManager() {
    }

    public static RequestTagManager getInstance() {
        if (instance == null) {
            synchronized (RequestTagManager.class) {
                if (instance == null) {
                    instance = new RequestTagManager();
                }
            }
        }
        return instance;
    }

    /**
     * Turns the tag on: the provider is asked for the launch type on each getRequestTag call, the
     * listener hears each change. A second call is ignored.
     */
    public void init(boolean newUser, LaunchTypeProvider provider, LaunchTypeListener listener) {
        // A null provider returns before compareAndSet runs, so initialized stays false and a
        // later call with a provider can still succeed; compareAndSet lets only the first such
        // call through.
        if (provider == null || !initialized.compareAndSet(false, true)) {
            return;
        }
        this.newUser = newUser;
        this.launchTypeProvider = provider;
        this.listener = listener;
        enabled.set(true);
        // The starting value is stored without notifying the listener.
        this.launchType = provider.getLaunchType();
    }

    /**
     * 更新 LaunchType 并通知监听者
     */
    public void setLaunchType(int launchType) {
        if (!isReady()) {
            return;
        }

        this.launchType = launchType;
        LaunchTypeListener listener = this.listener;
        if (listener != null) {
            listener.onLaunchTypeChanged(launchType);
        }
    }

    /**
     * 获取所需的 tag
     */
    public Pair<String, String> getRequestTag(RequestTagSource source) {
        if (!isReady()) {
            return DEFAULT_TAG;
        }

        if (source == null) {
            return DEFAULT_TAG;
        }

        // Comparing with the provider on each call is how launch-type changes are noticed and
        // passed on to the listener.
        int currentLaunchType = launchTypeProvider.getLaunchType();
        if (launchType != currentLaunchType) {
            setLaunchType(currentLaunchType);
        }

        // For a source that returns trigger type 1 and markAsNewUser true this yields "t=1;n=1";
        // the launch type itself is not part of the value.
        String tag = "t" + "=" + source.triggerType()
            + ";"
            + "n" + "=" + (source.markAsNewUser() ? 1:0);

        return new Pair<>("x-tt-request-tag", tag);
    }

    public int getLaunchType() {
        if (!isReady()) {
            return -999;
        }

        return launchType;
    }

    public boolean isNewUser() {
        if (!isReady()) {
            return false;
        }

        return newUser;
    }

    /**
     * Both flags start false; init sets them.
     */
    private boolean isReady() {
        return enabled.get() && initialized.get();
    }

}
