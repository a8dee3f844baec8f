// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.picker.options;

import com.bytedance.ies.xelement.picker.listener.ItemSelectListener;
import com.bytedance.ies.xelement.picker.listener.LinkageSelectListener;

import java.util.List;

/** Settings of the cascade picker: one list of items per column. */
public class CascadePickerOptions extends PickerOptions {
  public LinkageSelectListener linkageListener;
  public ItemSelectListener itemSelectListener;
  public List<List<String>> linkageData;
  public List<Integer> selectedIndexes;
}
