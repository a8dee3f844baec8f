// Stand-in for the chain library's listener group (com.bytedance.chain.listener.StageListenerGroup):
// several listeners registered for one stage type, held in the order they were added.
package com.bytedance.chain.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StageListenerGroup implements StageListener {
    private final List<StageListener> listeners = new CopyOnWriteArrayList<>();

    public void add(StageListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
