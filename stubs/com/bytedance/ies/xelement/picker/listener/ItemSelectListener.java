// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.picker.listener;

import java.util.List;

/** Called with the selected index of every column of a cascade picker. */
public interface ItemSelectListener {
  void onItemSelect(List<Integer> indexes);
}
