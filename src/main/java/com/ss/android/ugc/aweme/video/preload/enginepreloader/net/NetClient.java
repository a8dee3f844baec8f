/*
 * Adapts the media loader's network client onto a RequestClient. Each startTask overload forwards
 * to the matching request call, and results come back through a wrapped callback. Cancel clears
 * every request on the shared client.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader.net;

import com.ss.android.ugc.aweme.player.sdk.api.RequestClient;
import com.ss.mediakit.net.AVMDLNetClient;

import java.util.Map;

import org.json.JSONObject;

public class NetClient extends AVMDLNetClient {
    /**
     * Set once at construction and not null-checked, so a null client fails on the first request.
     */
    private RequestClient playerSdk;

    public NetClient(RequestClient playerSdk) {
        this.playerSdk = playerSdk;
    }

    @Override
    public void startTask(String url, Map<String, String> header, JSONObject body, int method, CompletionListener listener) {
        // The body and method code pass through unchanged.
        playerSdk.requestWithBody(url, header, body, method, wrapListener(listener));
    }

    @Override
    public void startTask(String url, Map<String, String> header, CompletionListener listener) {
        playerSdk.requestWithParams(url, header, wrapListener(listener));
    }

    @Override
    public void startTask(String url, CompletionListener listener) {
      playerSdk.request(url, wrapListener(listener));
    }

    @Override
    public void cancel() {
      // Cancels all requests on the wrapped client, including requests started elsewhere on that
      // client.
      playerSdk.cancelAll();
    }

    private RequestClient.RequestCallback wrapListener(CompletionListener listener) {
        // Hands each result on to the loader's listener; a null listener drops it.
        return (response, error) -> {
            if (listener != null) {
                listener.onCompletion(response, error);
            }
        };
    }
}
