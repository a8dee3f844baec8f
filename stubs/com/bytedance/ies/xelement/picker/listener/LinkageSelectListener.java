// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.picker.listener;

/** Called when one column of a cascade picker changes. */
public interface LinkageSelectListener {
  void onLinkageSelect(int column, int index);
}
