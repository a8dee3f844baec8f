/*
 * Declares one callback per disk-cache event, each taking its event as a plain Object; onCleared
 * alone receives no event.
 */
package com.bytedance.lighten.core.listener;

/**
 * Told of the image disk caches' events. Each event is handed on untyped, so that callers of
 * lighten need not know the image pipeline's event type.
 */
public interface DiskCacheEventListener {
    void onHit(Object event);

    void onMiss(Object event);

    void onWriteAttempt(Object event);

    void onWriteSuccess(Object event);

    void onReadException(Object event);

    void onWriteException(Object event);

    void onEviction(Object event);

    void onCleared();
}
