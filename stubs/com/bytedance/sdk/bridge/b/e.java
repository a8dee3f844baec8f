// Stand-in for the bridge sdk's call-context interface (the maker's JS bridge sdk, not served):
// what an annotated bridge method gets to answer the page with a(result); d() is the activity of
// the page's web view (null when it has none).
package com.bytedance.sdk.bridge.b;

import android.app.Activity;

import com.bytedance.sdk.bridge.context.BridgeContext;
import com.bytedance.sdk.bridge.core.result.BridgeResult;

public interface e extends BridgeContext {
    void a(BridgeResult result);

    Activity d();
}
