/*
 * Keeps one listener group per stage class, building it up as listeners are registered. The map is
 * guarded by locking on itself, so register and getListener may be called from any thread.
 */
package com.bytedance.geckox.listener;

import com.bytedance.chain.Stage;
import com.bytedance.chain.listener.StageListener;
import com.bytedance.chain.listener.StageListenerGroup;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {
    private static final Map<Class<? extends Stage<?, ?>>, StageListenerGroup> listeners = new HashMap<>();

    public static void register(Class<? extends Stage<?, ?>> clazz, StageListener listener) {
        synchronized (listeners) {
            StageListenerGroup chain = listeners.get(clazz);
            if (chain == null) {
                // The group is created on the first registration for a class; later listeners are
                // appended to it.
                listeners.put(clazz, chain = new StageListenerGroup());
            }
            chain.add(listener);
        }
    }

    public static StageListener getListener(Class<? extends Stage<?, ?>> clazz) {
        synchronized (listeners) {
            // The group is handed out as a single StageListener; null if no listener was ever
            // registered for the class.
            return listeners.get(clazz);
        }
    }
}
