/*
 * Wheel adapter that shows a list of strings, one item per index.
 */
package com.bytedance.ies.xelement.picker.adapter;

import java.util.List;

/** 带string的adapter */
public class ListWheelAdapter implements WheelAdapter {

  private List<String> items = null;

  public ListWheelAdapter(List<String> items) {
    // Keeps the caller's list itself, so later changes to it show up in the count and text.
    this.items = items;
  }

  /** 获取条目对应的文本 */
  public String getItemText(int index) {
    if (index >= 0 && index < items.size()) {
      return items.get(index);
    }
    return "";
  }

  @Override
  public int getItemsCount() {
    return items.size();
  }

  @Override
  public Object getItem(int index) {
    return getItemText(index);
  }
}
