// Stand-in for the Lynx renderer's property setter of the base element (Lynx, a renderer, not
// served): an element's generated $$PropsSetter hands it the properties it does not know itself.
// The base element takes no properties here.
package com.lynx.tasm.behavior.ui;

import com.lynx.tasm.behavior.StylesDiffMap;

public class LynxUI$$PropsSetter {
    public void setProperty(LynxBaseUI ui, String name, StylesDiffMap value) {
    }
}
