/*
 * Builds a single shared fallback command when the object is initialised, with a reply payload
 * that shows a fixed apology and has auto_speak false; dispatchNluResult adds this same instance
 * to empty command lists.
 */
package com.q.c.e.a.speech

import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk

/**
 * 客户端构建的技能，用于展示兜底文案
 *
 */
object ServerErrorCommand {

    val serverErrorCommand: PB_QuerySdk.Command = PB_QuerySdk.Command()
    init {
        serverErrorCommand.commandName = "server_error"
        serverErrorCommand.api = "voice_assist.reply"
        val param = mapOf("payload" to "{\\\"voice_assist_reply\\\":{\\\"auto_speak\\\":false,\\\"reply\\\":[{\\\"content_text\\\":{\\\"text\\\":\\\"抱歉，小星暂时出现了一些小问题，稍后再来找我吧。\\\"},\\\"delayed_show_ms\\\":0}]}}")
        serverErrorCommand.param = param
    }


}
