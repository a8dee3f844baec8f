// Stand-in for the applog SDK's session-observer list (maker's SDK, not served by any registry).
package com.bytedance.applog.util;

import com.bytedance.applog.ISessionObserver;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionObserverHolder implements ISessionObserver {
    private static final SessionObserverHolder INSTANCE = new SessionObserverHolder();
    private final CopyOnWriteArrayList<ISessionObserver> observers = new CopyOnWriteArrayList<>();

    public static SessionObserverHolder getInstance() {
        return INSTANCE;
    }

    public void addSessionHook(ISessionObserver observer) {
        if (observer != null) observers.addIfAbsent(observer);
    }

    public void removeSessionHook(ISessionObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onSessionStart(long id, String sessionId) {
        for (ISessionObserver observer : observers) observer.onSessionStart(id, sessionId);
    }

    @Override
    public void onSessionTerminate(long id, String sessionId) {
        for (ISessionObserver observer : observers) observer.onSessionTerminate(id, sessionId);
    }
}
