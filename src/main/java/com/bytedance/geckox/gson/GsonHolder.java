/*
 * Keeps one process-wide Gson, created eagerly when the class loads, so every caller shares the
 * same configuration. Booleans go through BooleanTypeAdapter, which lets numeric 0/1 values parse
 * as booleans.
 */
package com.bytedance.geckox.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonHolder {
    private static GsonHolder instance = new GsonHolder();
    private Gson gson;

    private GsonHolder() {
        gson = createGson();
    }

    public static GsonHolder getInstance() {
        return instance;
    }

    private static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Both the boxed and primitive types are registered, because Gson looks adapters up by
        // exact type.
        builder.registerTypeAdapter((Type) Boolean.class, new BooleanTypeAdapter());
        builder.registerTypeAdapter((Type) boolean.class, new BooleanTypeAdapter());
        return builder.create();
    }

    public Gson getGson() {
        return gson;
    }
}
