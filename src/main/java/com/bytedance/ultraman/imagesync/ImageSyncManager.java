/*
 * Turns disk cache events into listener callbacks on a dedicated background thread. The cache
 * callbacks take the event's CacheKey and post a message: a write success becomes onReceive, a
 * write exception becomes onRelease, and the other cache events do nothing. Adding and removing
 * listeners are posted to the same WeakHandler, so the listener collection is read and changed
 * only on that thread and in the order the calls were made. getInstance lazily creates the single
 * instance, whose constructor starts the thread.
 */
package com.bytedance.ultraman.imagesync;

import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;
import com.facebook.cache.common.CacheKey;

public class ImageSyncManager implements WeakHandler.IHandler, com.facebook.cache.common.CacheEventListener {

    /**
     * Message codes: add and remove change the listener set, while receive and release pass a
     * CacheKey to every listener's onReceive or onRelease.
     */
    private static final int MSG_ADD_IMAGE_SYNC_LISTENER = 0x01;
    private static final int MSG_REMOVE_IMAGE_SYNC_LISTENER = 0x02;
    private static final int MSG_RECEIVE_RESPONSE = 0x03;
    private static final int MSG_PRODUCE_RELEASE = 0x04;

    private WeakHandler handler;
    private com.bytedance.common.utility.collection.ListenerCollection<ImageSyncListener> listeners = new com.bytedance.common.utility.collection.ListenerCollection<>();

    private static ImageSyncManager instance = null;

    private ImageSyncManager() {
        // Each instance starts one HandlerThread, and since the instance is a singleton, every
        // message runs in order on this one thread.
        HandlerThread handlerThread = new HandlerThread("Image-Sync-HandlerThread");
        handlerThread.start();
        handler = new WeakHandler(handlerThread.getLooper(), this);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_ADD_IMAGE_SYNC_LISTENER) {
            if (listeners == null) {
                listeners = new com.bytedance.common.utility.collection.ListenerCollection<>();
            }
            // A listener that is already present is not added again, so repeated add calls
            // register it only once.
            if (msg.obj instanceof ImageSyncListener && !listeners.contains((ImageSyncListener) msg.obj)) {
                listeners.add((ImageSyncListener) msg.obj);
            }
        } else if (msg.what == MSG_REMOVE_IMAGE_SYNC_LISTENER) {
            if (listeners == null) {
                listeners = new com.bytedance.common.utility.collection.ListenerCollection<>();
            }
            if (msg.obj instanceof ImageSyncListener) {
                listeners.remove((ImageSyncListener) msg.obj);
            }
        } else if (msg.what == MSG_RECEIVE_RESPONSE) {
            // A message whose obj is null or not a CacheKey is dropped, so a null request never reaches
            // listeners.
            if (this.listeners != null && msg.obj instanceof CacheKey) {
                for (ImageSyncListener l : this.listeners) {
                    if(l != null) {
                        l.onReceive((CacheKey) msg.obj);
                    }
                }
            }
        } else if (msg.what == MSG_PRODUCE_RELEASE) {
            if (this.listeners != null && msg.obj instanceof CacheKey) {
                for (ImageSyncListener l : this.listeners) {
                    if(l != null) {
                        l.onRelease((CacheKey) msg.obj);
                    }
                }
            }
        }
    }

    /**
     * Synchronized, so concurrent first calls create one instance and one handler thread.
     */
    public static synchronized ImageSyncManager getInstance() {
        if (instance == null) {
            instance = new ImageSyncManager();
        }
        return instance;
    }

    /**
     * Registration is queued behind messages already sent, so a notification posted before the add
     * does not reach the new listener.
     */
    public void addImageSyncListener(ImageSyncListener listener) {
        handler.sendMessage(handler.obtainMessage(MSG_ADD_IMAGE_SYNC_LISTENER, listener));
    }

    public void removeImageSyncListener(ImageSyncListener listener) {
        handler.sendMessage(handler.obtainMessage(MSG_REMOVE_IMAGE_SYNC_LISTENER, listener));
    }

    @Override
    public void onHit(com.facebook.cache.common.CacheEvent request) {

    }

    /**
     * Only the key is read on the caller's thread; the listeners are called later on the handler
     * thread.
     */
    @Override
    public void onWriteSuccess(com.facebook.cache.common.CacheEvent request) {
        Object cacheKey = null;

        if (request != null) {
            cacheKey = request.getCacheKey();
        }
        Message msg = handler.obtainMessage(MSG_RECEIVE_RESPONSE, cacheKey);
        handler.sendMessage(msg);

    }

    @Override
    public void onMiss(com.facebook.cache.common.CacheEvent request) {

    }

    @Override
    public void onWriteAttempt(com.facebook.cache.common.CacheEvent request) {

    }

    @Override
    public void onReadException(com.facebook.cache.common.CacheEvent request) {

    }

    /**
     * Works like onWriteSuccess, except that the key goes to each listener's onRelease.
     */
    @Override
    public void onWriteException(com.facebook.cache.common.CacheEvent request) {
        Object cacheKey = null;

        if (request != null) {
            cacheKey = request.getCacheKey();
        }
        Message msg = handler.obtainMessage(MSG_PRODUCE_RELEASE, cacheKey);
        handler.sendMessage(msg);
    }

    @Override
    public void onEviction(com.facebook.cache.common.CacheEvent request) {

    }

    @Override
    public void onCleared() {

    }

    //===================================================
    // interface
    //===================================================
    public interface ImageSyncListener {
        /**
         * Both callbacks run on the manager's handler thread, not on the main thread.
         */
        void onReceive(CacheKey cacheKey);

        void onRelease(CacheKey cacheKey);
    }

}
