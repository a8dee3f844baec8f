// Stand-in for the push SDK's message thread (maker's SDK, not served by any registry): one
// background looper thread that the push work is posted to.
package com.ss.android.message;

import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

public final class MessageExecutor implements WeakHandler.IHandler {
    private static volatile MessageExecutor instance;
    private final WeakHandler handler;

    private MessageExecutor() {
        HandlerThread thread = new HandlerThread("push-message");
        thread.start();
        handler = new WeakHandler(thread.getLooper(), this);
    }

    public static MessageExecutor getInstance() {
        if (instance == null) {
            synchronized (MessageExecutor.class) {
                if (instance == null) instance = new MessageExecutor();
            }
        }
        return instance;
    }

    public WeakHandler getHandler() {
        return handler;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void handleMsg(Message msg) {
    }
}
