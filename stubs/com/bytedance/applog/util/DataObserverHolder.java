// Stand-in for the applog SDK's id-observer list (maker's SDK, not served by any registry).
package com.bytedance.applog.util;

import com.bytedance.applog.IDataObserver;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DataObserverHolder implements IDataObserver {
    private static final DataObserverHolder INSTANCE = new DataObserverHolder();
    private final CopyOnWriteArrayList<IDataObserver> observers = new CopyOnWriteArrayList<>();

    public static DataObserverHolder getInstance() {
        return INSTANCE;
    }

    public void addDataObserver(IDataObserver observer) {
        if (observer != null) observers.addIfAbsent(observer);
    }

    public void removeDataObserver(IDataObserver observer) {
        observers.remove(observer);
    }

    public void removeAllDataObserver() {
        observers.clear();
    }

    @Override
    public void onIdLoaded(String did, String iid, String ssid) {
        for (IDataObserver observer : observers) {
            observer.onIdLoaded(did, iid, ssid);
        }
    }
}
