// Stand-in for the Lynx renderer's context (Lynx, a renderer, not served): the Android context a
// Lynx page's UIs are made in, the emitter of their events (i()), and where an element reports a
// resource it failed to load (a(url, type, message), written to the log).
package com.lynx.tasm.behavior;

import android.content.Context;
import android.content.ContextWrapper;

import com.lynx.tasm.base.LLog;
import com.lynx.tasm.d.EventEmitter;

public class LynxContext extends ContextWrapper {
    private final EventEmitter eventEmitter = new EventEmitter();

    public LynxContext(Context base) {
        super(base);
    }

    public EventEmitter i() {
        return eventEmitter;
    }

    public void a(String url, String type, String message) {
        LLog.e("LynxContext", "resource error (" + type + ") " + url + ": " + message);
    }
}
