/*
 * Synchronous path for DIRECT requests, run while commitRequest holds the lock. It returns the
 * provider's result, or null when no provider supports the request. Completion is reported in both
 * cases, which frees the running slot for the type.
 */
package android.ss.com.vboost.request;

import android.ss.com.vboost.provider.ProviderManager;
import android.ss.com.vboost.util.Logger2;

class RequestDispatch {

    private static final String TAG = "a";

    /**
     * 向provider同步分发请求，由请求对象中的restore标志位决定是恢复还是应用能力。
     */
    static Object dispatch(BoostRequest request) {

        Object result = null;
        if (ProviderManager.getInstance().supportsRequest(request)) {
            if (!request.restore) {
                result = ProviderManager.getInstance().applyRequest(request);
            } else {
                result = ProviderManager.getInstance().restoreRequest(request);
            }
        } else {
            Logger2.warn(TAG, "not support this capability!" + request.type);
        }

        //同步请求 直接回调给RequestManager2
        RequestManager2.getInstance().completeDirectRequest(request);
        return result;
    }
}
