package com.bytedance.ultraman.imagesync;

/**
 * Forwards each untyped callback to the ImageSyncManager singleton. Arguments that are not
 * CacheEvent are ignored. Each callback goes to the manager's callback of the same name.
 */
public class ImageSyncBridge implements com.bytedance.lighten.core.listener.DiskCacheEventListener {

    @Override
    public void onHit(Object listener) {
        if (listener instanceof com.facebook.cache.common.CacheEvent) {
            ImageSyncManager.getInstance().onHit((com.facebook.cache.common.CacheEvent) listener);
        }
    }

    @Override
    public void onMiss(Object listener) {
        if (listener instanceof com.facebook.cache.common.CacheEvent) {
            ImageSyncManager.getInstance().onMiss((com.facebook.cache.common.CacheEvent) listener);
        }
    }

    @Override
    public void onWriteAttempt(Object listener) {
        if (listener instanceof com.facebook.cache.common.CacheEvent) {
            ImageSyncManager.getInstance().onWriteAttempt((com.facebook.cache.common.CacheEvent) listener);
        }
    }

    @Override
    public void onWriteSuccess(Object listener) {
        // The only forward here that reaches a manager method which notifies listeners (receive);
        // onWriteException reaches the release path.
        if (listener instanceof com.facebook.cache.common.CacheEvent) {
            ImageSyncManager.getInstance().onWriteSuccess((com.facebook.cache.common.CacheEvent) listener);
        }
    }

    @Override
    public void onReadException(Object listener) {
        if (listener instanceof com.facebook.cache.common.CacheEvent) {
            ImageSyncManager.getInstance().onReadException((com.facebook.cache.common.CacheEvent) listener);
        }
    }

    @Override
    public void onWriteException(Object listener) {
        if (listener instanceof com.facebook.cache.common.CacheEvent) {
            ImageSyncManager.getInstance().onWriteException((com.facebook.cache.common.CacheEvent) listener);
        }
    }

    @Override
    public void onEviction(Object listener) {
        if (listener instanceof com.facebook.cache.common.CacheEvent) {
            ImageSyncManager.getInstance().onEviction((com.facebook.cache.common.CacheEvent) listener);
        }
    }

    @Override
    public void onCleared() {
        ImageSyncManager.getInstance().onCleared();
    }
}
