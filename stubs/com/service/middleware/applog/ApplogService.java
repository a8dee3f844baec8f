// Stand-in for the analytics middleware's service interface (maker's SDK, not served by any
// registry): the v1 event calls and the header callback that libraries report through.
package com.service.middleware.applog;

import android.content.Context;

import com.bytedance.applog.IHeaderCustomTimelyCallback;
import com.bytedance.news.common.service.manager.IService;

import org.json.JSONObject;

public interface ApplogService extends IService {
    void registerHeaderCustomCallback(IHeaderCustomTimelyCallback callback);

    void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson);

    void onEvent(Context context, String category, String tag, String label, long value, long extValue, boolean instantOnly);

    void onEvent(Context context, String category, String tag, String label, long value, long extValue);

    void onEvent(Context context, String tag, String label);

    void onEvent(Context context, String tag);

    void onEvent(Context context, String category, String tag, String label, long value, long extValue, boolean instantOnly, JSONObject extJson);
}
