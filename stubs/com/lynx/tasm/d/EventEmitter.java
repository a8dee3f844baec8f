// Stand-in for the Lynx renderer's event emitter (Lynx, a renderer, not served): sends an element's
// custom events to the page. There is no page script here: each event is written to the log
// (tag "LynxEvent") with its element's sign, its name and its params.
package com.lynx.tasm.d;

import android.util.Log;

public class EventEmitter {
    public void a(b_2 event) {
        Log.i("LynxEvent", event.getSign() + " " + event.getName() + " " + event.a());
    }
}
