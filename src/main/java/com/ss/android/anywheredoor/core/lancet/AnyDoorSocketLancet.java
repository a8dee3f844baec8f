/*
 * Records websocket channel traffic and forwards it to the proxy server. The connect hook stores
 * the URL path of each channel in channelMap. The receive hook and both send hooks run the
 * original method and then forward the message inside finally, so it is recorded even if the
 * original throws. recordWsChannelMsg looks up the stored path for the message's channel and
 * forwards the message from a background task.
 */
package com.ss.android.anywheredoor.core.lancet;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import bolts.Task;

import me.ele.lancet.base.Origin;

import com.bytedance.common.wschannel.b.b_2;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.ss.android.anywheredoor.model.message.FrontierMessageStruct;
import com.ss.android.anywheredoor.net.manager.RequestManager;
import com.ss.android.anywheredoor.utils.AnyDoorUtils;

import org.json.JSONObject;

public class AnyDoorSocketLancet {
    private static final String TAG = "AnyDoorLancet:Socket";
    /**
     * Written under event.c by the connect hook and read under msg.f() by recordWsChannelMsg;
     * entries are never removed here.
     */
    public static final SparseArray<String> channelMap = new SparseArray<>();

    public void hookOnReceiveConnectEvent(b_2 event, JSONObject json) {
        // Any failure while reading or parsing the URL is swallowed, so the original connect
        // handler always runs.
        try {
            String url = json.optString("url");
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                channelMap.put(event.c, uri.getPath());
                Log.d(TAG, "onReceiveConnectEvent, url=" + url);
            } else {
                Log.d(TAG, "onReceiveConnectEvent, url=null");
            }
        } catch (Throwable ignored) {
        }

        // Runs only after the path is stored, so the map already has an entry for this channel
        // when the original handler runs.
        Origin.callVoid();

        Log.d(TAG, "onReceiveConnectEvent, connectEvent=" + event + ", connectJson=" + json);
    }

    public void hookOnReceiveMsg(WsChannelMsg msg) {
        try {
            Origin.callVoid();
        } finally {
            recordWsChannelMsg(msg);

            Log.d(TAG, "onReceiveMsg, wsChannelMsg=" + msg);
        }
    }

    public void hookSendPayloadV1(Context context, WsChannelMsg msg) {
        try {
            Origin.callVoid();
        } finally {
            recordWsChannelMsg(msg);

            Log.d(TAG, "WsChannelClientSdk#sendPayload, wsChannelMsg=" + msg);
        }
    }

    public void hookSendPayloadV2(Context context, WsChannelMsg msg) {
        try {
            Origin.callVoid();
        } finally {
            recordWsChannelMsg(msg);

            Log.d(TAG, "WsChannelApi#sendPayload, wsChannelMsg=" + msg);
        }
    }

    public static void recordWsChannelMsg(WsChannelMsg msg) {
        // When the switch is off, nothing is forwarded, but the original method has already run.
        if (!AnyDoorUtils.getAnyDoorSwitch()) {
            Log.d(TAG, "recordWsChannelMsg, anydoor is not open");
            return;
        }

        // Forwarding runs in a background task rather than directly on the hooked thread. An unknown channel
        // maps to an empty path.
        Task.callInBackground(() -> {
            RequestManager.INSTANCE.proxyFrontierMessage(channelMap.get(msg.f(), ""),
                    FrontierMessageStruct.from(msg));
            return null;
        });
    }
}
