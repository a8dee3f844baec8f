/*
 * Wraps an optional Android Bundle of extra arguments carried by a request.
 */
package android.ss.com.vboost.request;

import android.os.Bundle;

public class RequestExtras {
    public Bundle bundle;
}
