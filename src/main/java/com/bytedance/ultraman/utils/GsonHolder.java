/*
 * Supplies Gson through the GsonProvider interface, built from the shared type adapters plus
 * UserTypeAdapterFactory. commonGsonBuilder returns a new builder on each call, so callers can add
 * their own adapters before calling create.
 */
package com.bytedance.ultraman.utils;

import androidx.annotation.Keep;

import com.bytedance.ultraman.basemodel.GsonProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.utils.GsonTypeAdapters;

@Keep
public class GsonHolder implements GsonProvider {
    public static GsonBuilder commonGsonBuilder() {
        GsonBuilder gsonBuilder = GsonTypeAdapters.buildGson();
        gsonBuilder.registerTypeAdapterFactory(new UserTypeAdapterFactory());
        return gsonBuilder;
    }

    /**
     * Built once per GsonHolder instance, so getGson returns the same object on every call.
     */
    private final Gson gson = commonGsonBuilder().create();

    @Override
    public Gson getGson() {
        return gson;
    }
}
