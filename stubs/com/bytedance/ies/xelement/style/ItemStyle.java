// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.style;

/** Text style of the picker's wheel items. */
public class ItemStyle {
  public int textColor = 0xFF000000;
  public float textSize = 16f;
}
