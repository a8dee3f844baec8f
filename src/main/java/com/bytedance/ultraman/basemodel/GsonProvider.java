/*
 * Holder is a lazy singleton: the JVM initializes it on the first get() call, which builds the
 * shared GsonHolder.
 */
package com.bytedance.ultraman.basemodel;

import com.bytedance.ultraman.utils.GsonHolder;
import com.google.gson.Gson;

/**
 * Hands out the app's Gson (with its type adapters); get() is the shared one.
 */
public interface GsonProvider {

    Gson getGson();

    static GsonProvider get() {
        return Holder.INSTANCE;
    }

    final class Holder {
        static final GsonProvider INSTANCE = new GsonHolder();

        private Holder() {
        }
    }
}
