/*
 * Video event reporting contract: sends a message plus JSON through a Context and exposes the
 * event's type and name.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import android.content.Context;

import org.json.JSONObject;

public interface VideoEventReporter {

    /**
     * video事件上报
     * @param message 事件内容
     */
    void sendEvent(Context context,  String message, JSONObject jsonObject);

    String getEventType();

    /**
     * 事件名
     */
    String getEventName();
}
