// Stand-in for the Lynx renderer's property setter of the plain view element (Lynx, a renderer,
// not served): a plain view takes no properties of its own here.
package com.lynx.tasm.behavior.ui.view;

import com.lynx.tasm.behavior.StylesDiffMap;
import com.lynx.tasm.behavior.ui.LynxBaseUI;

public class UIView$$PropsSetter {
    public void setProperty(LynxBaseUI ui, String name, StylesDiffMap value) {
    }
}
