// Stand-in for the web bridge SDK's call context (not served by any registry), under the name its
// callers use: a(result) answers the page's call, d() is the activity of the page's web view.
package com.bytedance.sdk.bridge.b;

import android.app.Activity;

public interface e {
    void a(c_2 result);

    Activity d();
}
