// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.picker.options;

import android.content.Context;

import com.bytedance.ies.xelement.picker.listener.PickerFormatter;
import com.bytedance.ies.xelement.style.ItemStyle;

/** Settings shared by every picker. */
public class PickerOptions {
  public Context context;
  public PickerFormatter formatter;
  public ItemStyle itemStyle;
}
