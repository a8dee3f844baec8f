/*
 * Carries cache settings (context, memory-cache flag, ACache and AnyDoorSP), which the nested
 * Builder assembles and the private constructor copies into final fields. Memory caching defaults
 * to on, and build() fills in any cache left unset with the instance obtained for the builder's
 * context.
 */
package com.ss.android.anywheredoor.cache;

import android.content.Context;

import com.ss.android.anywheredoor.cache.file.ACache;
import com.ss.android.anywheredoor.cache.sp.AnyDoorSP;

public class CacheUtilConfig {
    private final Context context;
    private final boolean memoryCache;
    private final ACache aCache;
    private final AnyDoorSP anyDoorSP;

    public Context getContext() {
        return context;
    }

    public boolean isMemoryCache() {
        return memoryCache;
    }

    public ACache getACache() {
        return aCache;
    }

    public AnyDoorSP getAnyDoorSP() {
        return anyDoorSP;
    }

    private CacheUtilConfig(Builder builder) {
        this.context = builder.context;
        this.memoryCache = builder.memoryCache;
        this.aCache = builder.aCache;
        this.anyDoorSP = builder.anyDoorSP;
    }

    /**
     * Uses the application context so the config does not keep a short-lived context such as an
     * activity.
     */
    public static CacheUtilConfig.Builder builder(Context context) {
        return new CacheUtilConfig.Builder(context.getApplicationContext());
    }

    public static class Builder {
        private final Context context;

        private boolean memoryCache = true;

        private ACache aCache;
        private AnyDoorSP anyDoorSP;

        /**
         * Unlike builder(), this public constructor stores the context exactly as passed.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMemoryCache(boolean memoryCache) {
            this.memoryCache = memoryCache;
            return this;
        }

        public Builder setACache(ACache aCache) {
            this.aCache = aCache;
            return this;
        }

        public Builder setAnyDoorSP(AnyDoorSP anyDoorSPImpl) {
            this.anyDoorSP = anyDoorSPImpl;
            return this;
        }

        public CacheUtilConfig build() {
            // Defaults are assigned to the builder's own fields, so calling build() again reuses
            // the instances filled in by the first call.
            if (aCache == null) {
                aCache = ACache.get(context);
            }
            if (anyDoorSP == null){
                anyDoorSP = AnyDoorSP.getInstance(context);
            }
            return new CacheUtilConfig(this);
        }
    }
}
