/*
 * LiveData variant that by default hands each observer only values set after it subscribed,
 * instead of replaying the current value. Every observer is wrapped in a VersionedObserver that
 * records the version at subscription. setValue bumps the version before dispatch, and the wrapper
 * drops any dispatch whose version is not newer, unless init was requested. observerMap links
 * caller observers to their wrappers so removal works with either one.
 */
package com.ss.android.ugc.aweme.arch.widgets.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NextLiveData<T> extends MutableLiveData {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * -1 means no value has been set yet; the first setValue makes it 0.
     */
    private int version = -1;
    private Map<Observer, VersionedObserver<T>> observerMap = new HashMap<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer observer) {
        observeNext(owner, observer, false);
    }

    @MainThread
    public void observeNext(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer, boolean init) {
        // An observer already registered is ignored, even with a different owner or init flag.
        if (observerMap.containsKey(observer)) {
            return;
        }
        VersionedObserver<T> versionedObserver = new VersionedObserver<>(version, observer, init);
        observerMap.put(observer, versionedObserver);
        super.observe(owner, versionedObserver);
    }

    @MainThread
    @Override
    public void observeForever(@NonNull Observer observer) {
        observeForeverNext(observer, false);
    }

    @MainThread
    public void observeForeverNext(@NonNull Observer<T> observer, boolean init) {
        if (observerMap.containsKey(observer)) {
            return;
        }
        VersionedObserver<T> versionedObserver = new VersionedObserver<>(version, observer, init);
        observerMap.put(observer, versionedObserver);
        super.observeForever(versionedObserver);
    }

    @Override
    public void removeObserver(@NonNull Observer observer) {
        VersionedObserver<T> versioned = observerMap.remove(observer);
        if (versioned != null) {
            super.removeObserver(versioned);
            return;
        }
        // A wrapper passed in directly, as LiveData does when it drops an observer whose owner is
        // destroyed, is found by value and its map entry is removed. Any other unknown observer is
        // left alone.
        if (observer instanceof NextLiveData.VersionedObserver) {
            Observer key = null;
            Set<Map.Entry<Observer, VersionedObserver<T>>> entries = observerMap.entrySet();
            for (Map.Entry<Observer, VersionedObserver<T>> entry : entries) {
                VersionedObserver versionedObserver = entry.getValue();
                if (observer.equals(versionedObserver)) {
                    key = entry.getKey();
                    super.removeObserver(observer);
                    break;
                }
            }
            if (key != null) {
                observerMap.remove(key);
            }
            return;
        }

    }

    @MainThread
    @Override
    public void setValue(Object value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void postValue(final Object value) {
        // Each post runs its own setValue on the main thread, so every posted value bumps the
        // version on that thread and is dispatched in order.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    private class VersionedObserver<R> implements Observer<R> {

        private int startVersion;
        private Observer<R> delegate;
        private boolean init;

        VersionedObserver(int startVersion, Observer<R> delegate, boolean init) {
            this.startVersion = startVersion;
            this.delegate = delegate;
            this.init = init;
        }

        @Override
        public void onChanged(@Nullable R value) {
            // Skip values set before this observer was registered, unless init is requested
            if (!init && startVersion >= version) {
                return;
            }
            // Example: a value is set at version 0, then an observer subscribes with startVersion
            // 0, so the replay is skipped since 0 >= 0. The next setValue makes the version 1, and
            // that value is delivered.
            delegate.onChanged(value);
        }
    }
}
