// Stand-in for the push SDK's message-click handler (maker's SDK, not served by any registry):
// called when the user opens a push message.
package com.bytedance.push.c;

import android.content.Context;
import com.bytedance.push.PushBody;
import org.json.JSONObject;

public interface s {
    JSONObject a(Context context, int type, PushBody model);
}
