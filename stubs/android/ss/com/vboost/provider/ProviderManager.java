// Stand-in for the CPU/GPU boost SDK (android.ss.com.vboost), a device service no registry serves.
// The host device has no boost driver: every type is "supported", and applying a request just
// keeps it as the active one of its type until it is restored.
package android.ss.com.vboost.provider;

import android.content.Context;
import android.ss.com.vboost.BoostType;
import android.ss.com.vboost.request.BoostRequest;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderManager {
    private static final ProviderManager INSTANCE = new ProviderManager();
    private final ConcurrentHashMap<BoostType, BoostRequest> active = new ConcurrentHashMap<>();

    private ProviderManager() {
    }

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public boolean supportsType(BoostType type) {
        return type != null;
    }

    public boolean supportsScene(int sceneId) {
        return true;
    }

    public boolean supportsRequest(BoostRequest request) {
        return request != null && supportsType(request.getType());
    }

    public Object applyRequest(BoostRequest request) {
        active.put(request.getType(), request);
        return Boolean.TRUE;
    }

    public Object restoreRequest(BoostRequest request) {
        return active.remove(request.getType(), request) ? Boolean.TRUE : Boolean.FALSE;
    }

    /** The request currently applied for the type, or null. */
    public BoostRequest getActive(BoostType type) {
        return active.get(type);
    }
}
