/*
 * Keyed value store, kept as a ViewModel, through which widgets share values and watch them
 * change. put stores a value in dataMap on the main thread and, when that key already has a
 * NextLiveData, dispatches a DataEvent through it. observe creates that NextLiveData on demand,
 * seeded with any stored value. of must be called before observe, since observers bind to the
 * owner it saves.
 */
package com.ss.android.ugc.aweme.arch.widgets.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DataCenter extends ViewModel {

    private Map<String, Object> dataMap = new HashMap<>();
    private Map<String, NextLiveData<DataEvent>> liveDataMap = new HashMap<>();
    private LifecycleOwner lifecycleOwner;
    private Thread mainThread;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The provider returns the one instance held in its store, so every call shares the maps, and
     * the last owner given replaces earlier ones.
     */
    public static DataCenter of(ViewModelProvider viewModelProvider, LifecycleOwner lifecycleOwner) {
        DataCenter dataCenter = viewModelProvider.get(DataCenter.class);
        dataCenter.lifecycleOwner = lifecycleOwner;
        return dataCenter;
    }

    //未在主线程，自动切换主线程
    public AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Off the main thread the call is reposted to the main looper and returns at once, so an
     * immediate get may still see the old value.
     */
    public DataCenter put(final String key, final Object value) {
        if (!isMainThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DataCenter.this.put(key, value);
                }
            });
            return this;
        }
        while (pendingCount.get() > 0) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {

            }
        }
        synchronized (this) {
            dataMap.put(key, value);
            MutableLiveData<DataEvent> mutableLiveData = liveDataMap.get(key);
            if (mutableLiveData != null) {
                mutableLiveData.setValue(new DataEvent(key, value));
            }
        }
        return this;
    }

    /**
     * Missing keys and stored nulls both give null; a wrong T fails with ClassCastException at the
     * caller.
     */
    public <T>T get(String key) {
        Object o = dataMap.get(key);
        if (o != null) {
            return (T) o;
        }
        return null;
    }

    @MainThread
    public DataCenter observe(String key, Observer<DataEvent> observer) {
        return observe(key, observer, false);
    }

    @MainThread
    public DataCenter observe(String key, Observer<DataEvent> observer, boolean init) {
        if (!TextUtils.isEmpty(key) && observer != null) {
            getOrCreateLiveData(key).observeNext(lifecycleOwner, observer, init);
        }
        return this;
    }

    private NextLiveData<DataEvent> getOrCreateLiveData(String key) {
        NextLiveData<DataEvent> mutableLiveData = liveDataMap.get(key);
        if (mutableLiveData == null) {
            mutableLiveData = new NextLiveData<>();
            if (dataMap.containsKey(key)) {
                mutableLiveData.setValue(new DataEvent(key, dataMap.get(key)));
            }
            liveDataMap.put(key, mutableLiveData);
        }
        return mutableLiveData;
    }

    @MainThread
    public DataCenter removeObserver(Observer<DataEvent> observer) {
        if (observer == null) {
            return this;
        }
        Collection<NextLiveData<DataEvent>> values = liveDataMap.values();
        for (NextLiveData<DataEvent> mutableLiveData : values) {
            mutableLiveData.removeObserver(observer);
        }
        return this;
    }

    @Override
    protected void onCleared() {
        dataMap.clear();
        liveDataMap.clear();
        lifecycleOwner = null;
    }

    private boolean isMainThread() {
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        return Thread.currentThread() == mainThread;
    }
}
