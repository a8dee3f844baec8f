package com.bytedance.bdinstall.event;

import com.bytedance.bdinstall.IInstallListener;
import com.bytedance.bdinstall.event.model.InstallFinishedEvent;

/**
 * Raw type, like the other holders, so it is grouped under Object, not under the finished-event
 * class.
 */
public class InstallFinishedHolder extends ListenerHolder implements EventCallback {
    @Override
    public void onCall(Object event) {
        dispatch((InstallFinishedEvent)event);
    }

    public InstallFinishedHolder(IInstallListener listener) {
        super(listener);
    }

    /**
     * A null listener is skipped.
     */
    public void dispatch(InstallFinishedEvent event) {
        IInstallListener listener = (IInstallListener) getListener();
        if (listener != null) {
            listener.installFinished(event.getData());
        }
    }
}
