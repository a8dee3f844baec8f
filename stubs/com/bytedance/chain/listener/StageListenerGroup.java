// Stand-in for the chain library's listener group (com.bytedance.chain.listener.StageListenerGroup):
// several listeners registered for one stage type, each told every callback in the order added.
package com.bytedance.chain.listener;

import com.bytedance.chain.Chain;
import com.bytedance.chain.Stage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StageListenerGroup extends StageListener {
    private final List<StageListener> listeners = new CopyOnWriteArrayList<>();

    public void add(StageListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public <T> void onEnter(Chain<T> task, Stage taskContext) {
        for (StageListener l : listeners) l.onEnter(task, taskContext);
    }

    @Override
    public <T> void onProceed(Chain<T> task, Stage taskContext) {
        for (StageListener l : listeners) l.onProceed(task, taskContext);
    }

    @Override
    public <T> void onEnd(Chain<T> task, Stage taskContext) {
        for (StageListener l : listeners) l.onEnd(task, taskContext);
    }

    @Override
    public <T> void onException(Chain<T> task, Stage taskContext, Throwable error) {
        for (StageListener l : listeners) l.onException(task, taskContext, error);
    }

    @Override
    public <T> void onFailure(Chain<T> task, Stage taskContext, Throwable error) {
        for (StageListener l : listeners) l.onFailure(task, taskContext, error);
    }

    @Override
    public <T> void onChainEnd(Chain<T> task, Stage taskContext) {
        for (StageListener l : listeners) l.onChainEnd(task, taskContext);
    }
}
