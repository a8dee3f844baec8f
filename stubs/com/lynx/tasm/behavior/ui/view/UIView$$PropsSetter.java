// Stand-in for the Lynx renderer's property setter of the plain view element (Lynx, a renderer,
// not served): a plain view takes no properties of its own here.
package com.lynx.tasm.behavior.ui.view;

import com.lynx.tasm.behavior.ui.LynxUI$$PropsSetter;

public class UIView$$PropsSetter extends LynxUI$$PropsSetter {
}
