package com.bytedance.bdinstall.event;

import com.bytedance.bdinstall.IInstallListener;
import com.bytedance.bdinstall.event.model.InstallFinishedEvent;

/**
 * Parameterized EventCallback as its first interface, like the other holders, so it is grouped
 * under the finished-event class.
 */
public class InstallFinishedHolder extends ListenerHolder<InstallFinishedEvent, IInstallListener> implements EventCallback<InstallFinishedEvent> {
    @Override
    public void onCall(InstallFinishedEvent event) {
        dispatch(event);
    }

    public InstallFinishedHolder(IInstallListener listener) {
        super(listener);
    }

    /**
     * A null listener is skipped.
     */
    public void dispatch(InstallFinishedEvent event) {
        IInstallListener listener = getListener();
        if (listener != null) {
            listener.installFinished(event.getData());
        }
    }
}
