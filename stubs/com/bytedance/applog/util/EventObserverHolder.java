// Stand-in for the applog SDK's event-observer list (maker's SDK, not served by any registry).
package com.bytedance.applog.util;

import com.bytedance.applog.IEventObserver;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventObserverHolder implements IEventObserver {
    private static final EventObserverHolder INSTANCE = new EventObserverHolder();
    private final CopyOnWriteArrayList<IEventObserver> observers = new CopyOnWriteArrayList<>();

    public static EventObserverHolder getInstance() {
        return INSTANCE;
    }

    public void addEventObserver(IEventObserver observer) {
        if (observer != null) observers.addIfAbsent(observer);
    }

    public void removeEventObserver(IEventObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onEvent(String category, String tag, String label, long value, long extValue, String extJson) {
        for (IEventObserver observer : observers) {
            observer.onEvent(category, tag, label, value, extValue, extJson);
        }
    }

    @Override
    public void onEventV3(String event, JSONObject params) {
        for (IEventObserver observer : observers) {
            observer.onEventV3(event, params);
        }
    }
}
