// Stand-in for the push SDK's message listener (maker's SDK, not served by any registry): a(...)
// hears each arrived message first and returns true when it handled the message itself (then no
// notification is shown); b(...) is asked whether the message is to be dropped.
package com.bytedance.push.c;

import android.content.Context;
import com.bytedance.push.PushBody;

public interface i {
    boolean a(Context context, int type, PushBody model);

    boolean b(Context context, int type, PushBody model);
}
