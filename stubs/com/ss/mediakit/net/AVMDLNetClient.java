// Stand-in for the media data loader's network hook (com.ss.mediakit.net), part of the video engine
// that no registry serves: the app supplies the client the loader fetches urls and JSON with.
package com.ss.mediakit.net;

import java.util.Map;

import org.json.JSONObject;

public abstract class AVMDLNetClient {

    /** One answer per task: the response JSON, or null and the error. */
    public interface CompletionListener {
        void onCompletion(JSONObject response, Throwable error);
    }

    public abstract void startTask(String url, Map<String, String> header, JSONObject body, int method, CompletionListener listener);

    public abstract void startTask(String url, Map<String, String> header, CompletionListener listener);

    public abstract void startTask(String url, CompletionListener listener);

    public abstract void cancel();
}
