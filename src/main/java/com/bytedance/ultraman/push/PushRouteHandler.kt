/*
 * Routes a push by passing the context and the body's p field to h.a and calling a on the result.
 * It always returns null.
 */
package com.bytedance.ultraman.push

import android.content.Context
import com.bytedance.push.PushBody
import com.bytedance.push.c.s
import com.bytedance.router.h
import org.json.JSONObject

object PushRouteHandler: s {
    override fun a(context: Context, type: Int, model: PushBody): JSONObject? {
        h.a(context, model.p).a()

        return null
    }
}
