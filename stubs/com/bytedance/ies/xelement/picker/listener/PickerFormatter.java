// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.picker.listener;

/** Turns a wheel item into the text shown for it. */
public interface PickerFormatter {
  String format(Object item);
}
