/*
 * Wheel adapter for consecutive integers from minValue to maxValue, both included.
 */
package com.bytedance.ies.xelement.picker.adapter;

/** 数字范围adapter */
public class RangeWheelAdapter implements WheelAdapter {

  // 最小值
  private int minValue;
  // 最大值
  private int maxValue;

  public RangeWheelAdapter(int minValue, int maxValue) {
    this.minValue = minValue;
    this.maxValue = maxValue;
  }

  @Override
  public int getItemsCount() {
    // Inclusive count: min 1, max 12 gives 12 items, and index 0 shows 1. Out-of-range indexes in
    // getItemValue give 0.
    return maxValue - minValue + 1;
  }

  public Integer getItemValue(int index) {
    if (index >= 0 && index < getItemsCount()) {
      return minValue + index;
    }
    return 0;
  }

  @Override
  public Object getItem(int index) {
    return getItemValue(index);
  }
}
