// Stand-in for the Lynx renderer's element behaviour (Lynx, a renderer, not served): the tag of a
// page element (e.g. "x-scroll-view") and how to make its UI.
package com.lynx.tasm.behavior;

import com.lynx.tasm.behavior.ui.LynxUI;

public abstract class Behavior {
    private final String name;

    public Behavior(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public LynxUI<?> createUI(LynxContext context) {
        throw new UnsupportedOperationException("no UI for " + name);
    }
}
