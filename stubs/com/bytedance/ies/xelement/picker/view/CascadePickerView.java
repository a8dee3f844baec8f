// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.picker.view;

import com.bytedance.ies.xelement.picker.options.CascadePickerOptions;

import java.util.ArrayList;
import java.util.List;

/** Cascade picker: one selected index per column; select() reports changes to the listeners. */
public class CascadePickerView {
  private final CascadePickerOptions options;
  private final List<Integer> selected = new ArrayList<>();

  public CascadePickerView(CascadePickerOptions options) {
    this.options = options;
    int columns = options.linkageData == null ? 0 : options.linkageData.size();
    for (int i = 0; i < columns; i++) {
      int index = 0;
      if (options.selectedIndexes != null && i < options.selectedIndexes.size()) {
        index = options.selectedIndexes.get(i);
      }
      int size = options.linkageData.get(i) == null ? 0 : options.linkageData.get(i).size();
      selected.add(Math.max(0, Math.min(index, size - 1)));
    }
  }

  public CascadePickerOptions getOptions() {
    return options;
  }

  public List<Integer> getSelectedIndexes() {
    return new ArrayList<>(selected);
  }

  public void select(int column, int index) {
    selected.set(column, index);
    if (options.linkageListener != null) {
      options.linkageListener.onLinkageSelect(column, index);
    }
    if (options.itemSelectListener != null) {
      options.itemSelectListener.onItemSelect(getSelectedIndexes());
    }
  }
}
