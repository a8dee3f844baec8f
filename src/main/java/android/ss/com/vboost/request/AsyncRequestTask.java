/*
 * Runs one queued request on the shared scheduler. It applies or restores the request through the
 * provider manager, depending on the request's restore flag. It then reports completion without
 * clearing the cached request, so the next pending request of the same type can start.
 */
package android.ss.com.vboost.request;

import android.ss.com.vboost.provider.ProviderManager;
import android.ss.com.vboost.util.Logger2;

import java.util.concurrent.Callable;

public class AsyncRequestTask implements Callable<Integer> {

    private static final String TAG = "b";

    private final BoostRequest request;

    public AsyncRequestTask(BoostRequest request) {
        this.request = request;
    }

    @Override
    public Integer call() throws Exception {
        if (ProviderManager.getInstance().supportsRequest(request)) {
            if (!request.restore) {
                ProviderManager.getInstance().applyRequest(request);
            } else {
                ProviderManager.getInstance().restoreRequest(request);
            }
        } else {
            Logger2.debug(TAG, "no provider support this ability " + request.type);
        }
        RequestManager2.getInstance().completeTimeoutRequest(request, false);
        return null;
    }

}
