// Stand-in for the CPU/GPU boost SDK (android.ss.com.vboost), a device service no registry serves.
package android.ss.com.vboost;

import android.os.Bundle;

/** One boost request as the caller describes it. */
public class BoostEvent {
    public int type;
    public int level;
    public int timeout;
    public int tid;
    public int cluster;
    public int priority;
    public boolean restore;
    public PresetScenes scene;
    public Bundle extras;

    public BoostEvent(int type) {
        this.type = type;
    }
}
