/*
 * Lazily builds one shared Gson that leaves characters such as < and > unescaped, behind a
 * synchronized getter.
 */
package com.bytedance.ies.abmock;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonProvider2 {
    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson =  new GsonBuilder().disableHtmlEscaping().create();
        }
        return gson;
    }
}
