// Stand-in for the Lynx renderer's context (Lynx, a renderer, not served): the Android context a
// Lynx page's UIs are made in.
package com.lynx.tasm.behavior;

import android.content.Context;
import android.content.ContextWrapper;

public class LynxContext extends ContextWrapper {
    public LynxContext(Context base) {
        super(base);
    }
}
