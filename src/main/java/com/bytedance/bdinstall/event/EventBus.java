/*
 * Type-keyed publish/subscribe bus: callbacks are grouped by the event type read from their first
 * generic interface, and post finds the group by the runtime class of the event. Delivery happens
 * on ThreadHelper's work looper; post re-posts itself there when called from elsewhere, and each
 * group remembers its last event so a later register can replay it. Registration and group
 * creation share one lock, while listener sets are concurrent maps so iteration during delivery
 * tolerates concurrent changes. ListenerHolder wrappers are also tracked so unregister can find
 * them by the wrapped listener object.
 */
package com.bytedance.bdinstall.event;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.VisibleForTesting;

import com.bytedance.bdinstall.ThreadHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {
    private static final Object lock = new Object();
    private static final Object PRESENT = new Object();
    private static final ConcurrentHashMap<Type, EventGroup> groupsByType = new ConcurrentHashMap();

    @VisibleForTesting
    public static final ConcurrentHashMap<ListenerHolder, Object> targetListeners = new ConcurrentHashMap<>();

    public static <EVENT> void register(EventCallback<EVENT> callback) {
        register(false, callback);
    }

    public static <EVENT> void register(boolean replay, EventCallback<EVENT> callback) {
        if (callback == null) {
            return;
        }

        Class<?> clazz = callback.getClass();
        // Precondition: the callback's class must list a parameterized interface first; the event
        // type is its first type argument, e.g. HeaderUpdateHolder implements
        // EventCallback<HeaderUpdateEvent> itself, so its type is HeaderUpdateEvent.
        Type type = ((ParameterizedType) clazz.getGenericInterfaces()[0]).getActualTypeArguments()[0];

        synchronized (lock) {
            // 加入正式的订阅列表
            EventGroup group = groupsByType.get(type);
            // Groups are created on demand under the lock, so a concurrent post or register for
            // the same type cannot install two different groups.
            if (group == null) {
                group = new EventGroup();
                groupsByType.put(type, group);
            }
            // Registering the same callback twice keeps a single entry, because callbacks are map
            // keys.
            group.add(callback, PRESENT);

            if (callback instanceof ListenerHolder) {
                targetListeners.put((ListenerHolder)callback, PRESENT);
            }

            // 如果有缓存事件，则分发
            if (replay && group.lastEvent != null) {
                // Replay targets only the new callback; dispatchTo delivers the cached event later
                // on the work thread and only if the callback is still in the group then.
                dispatchTo(callback, group, group.lastEvent);
            }
        }
    }

    /**
     * Runs on the work looper and searches the group by identity, so a callback unregistered
     * before the task runs is skipped instead of receiving the event.
     */
    private static void dispatchTo(final EventCallback callback, final EventGroup group, final Object event) {
        ThreadHelper.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                final Set<EventCallback> callbacks = group.getListeners();
                for (EventCallback cb  : callbacks) {
                    if (callback == cb) {
                        callback.onCall(event);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Removes the callback from the group of its derived type; a type with no group is ignored,
     * and targetListeners is left to unregister.
     */
    @MainThread
    public static <EVENT> void unregisterCallback(EventCallback<EVENT> callback) {
        if (callback == null) {
            return;
        }

        Class<?> clazz = callback.getClass();
        Type type = ((ParameterizedType) clazz.getGenericInterfaces()[0]).getActualTypeArguments()[0];
        synchronized (lock) {
            EventGroup group = groupsByType.get(type);
            if (group != null) {
                group.remove(callback);
            }
        }
    }

    /**
     * Finds the tracked holder whose wrapped listener is the same object by identity, then removes
     * it from its group and from the tracking map; only the first match is removed per call, and
     * the nested synchronized block in unregisterCallback re-enters the same lock.
     */
    public static void unregister(Object listener) {
        if (listener == null) {
            return;
        }

        synchronized (lock) {
            ListenerHolder reg = null;

            for (ListenerHolder look : targetListeners.keySet()) {
                if (look.getListener() == listener) {
                    reg = look;
                    break;
                }
            }

            if (reg != null) {
                unregisterCallback(reg);
                targetListeners.remove(reg);
            }
        }

    }

    @MainThread
    public static <Event> void post(final Event event) {
        // Off the work looper, the event is re-posted through runOnWorkThread and this call
        // returns at once, so delivery is asynchronous for callers on other threads.
        if (Looper.myLooper() != ThreadHelper.getWorkLooper()) {
            ThreadHelper.runOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    post(event);
                }
            });
            return;
        }
        EventGroup group;
        synchronized (lock) {
            // Lookup uses the exact runtime class, so a subclass instance does not reach callbacks
            // registered for its supertype.
            group = groupsByType.get(event.getClass());
            if (group == null) {
                group = new EventGroup();
                groupsByType.put(event.getClass(), group);
            }
        }
        // Cached before delivery so that a later register with replay receives this event.
        group.lastEvent = event;

        // Callbacks run synchronously in the key set's unspecified order; a callback that
        // registers or unregisters during the loop does not break iteration because the key set is
        // concurrent.
        for (final EventCallback eventCallback : group.getListeners()) {
            if (eventCallback != null) {
                eventCallback.onCall(event);
            }
        }
    }

    /**
     * Per-type state: the most recently posted event and the callbacks, kept as keys of a
     * concurrent map with a placeholder value.
     */
    private static class EventGroup {
        Object lastEvent;
        ConcurrentHashMap<EventCallback, Object> listeners = new ConcurrentHashMap<>();

        void remove(EventCallback eventCallback) {
            listeners.remove(eventCallback);
        }

        Set<EventCallback> getListeners() {
            return listeners.keySet();
        }

        public void add(EventCallback eventCallback, Object present) {
            listeners.put(eventCallback, present);
        }
    }
}
