/*
 * Fires when a timed request expires. Unless the policy is USER_CANCEL or USE_PROVIDERS, it
 * restores the request through the provider manager. It then completes the request with capability
 * clearing, dropping the cached request and starting the next pending one.
 */
package android.ss.com.vboost.request;

import android.ss.com.vboost.provider.ProviderManager;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

public class TimeoutTask implements Callable<Integer> {

    /**
     * Kept so a scene restore in RequestManager2 can cancel the pending timer.
     */
    private ScheduledFuture<Integer> future;

    private final BoostRequest request;

    TimeoutTask(BoostRequest request) {
        this.request = request;
    }

    @Override
    public Integer call() throws Exception {
        if (request.getPolicy() != ProviderPolicy.USER_CANCEL && request.getPolicy() != ProviderPolicy.USE_PROVIDERS) {
            request.restore = true;
            ProviderManager.getInstance().restoreRequest(request);
        }

        RequestManager2.getInstance().completeTimeoutRequest(request, true);
        return null;
    }

    void setFuture(ScheduledFuture<Integer> future) {
        this.future = future;
    }

    ScheduledFuture<Integer> getFuture() {
        return future;
    }
}
