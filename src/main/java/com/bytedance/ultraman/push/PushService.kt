/*
 * Implements IPushService by forwarding the context and settings unchanged to b_2.a().a.
 */
package com.bytedance.ultraman.push

import android.content.Context
import com.bytedance.push.b_2
import org.json.JSONObject

class PushService: IPushService {

    override fun updateSettings(context: Context, settings: JSONObject?) {
        b_2.a().a(context, settings)
    }

}
