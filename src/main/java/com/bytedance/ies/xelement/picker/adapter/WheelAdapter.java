package com.bytedance.ies.xelement.picker.adapter;

/**
 * Index-based source of wheel items; valid indexes are 0 to getItemsCount() minus one.
 */
public interface WheelAdapter<T> {

  /** Returns the number of items. */
  int getItemsCount();

  /** Returns the item data according to the index. */
  T getItem(int index);
}
