// Stand-in for the push SDK's event sender (maker's SDK, not served by any registry): the app
// reports the SDK's analytics events through it.
package com.bytedance.push.c;

import android.content.Context;
import org.json.JSONObject;

public interface e {
    void a(String category, JSONObject data);

    void a(Context context, String category, String tag, String label, long value, long extValue, JSONObject extraObj);
}
