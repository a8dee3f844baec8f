/*
 * Wheel adapter for integers that wrap around modulo a period, counted from minValue up to
 * maxValue.
 */
package com.bytedance.ies.xelement.picker.adapter;

public class PeriodicWheelAdapter implements WheelAdapter {

  private int period;
  private int minValue;
  private int maxValue;

  public PeriodicWheelAdapter(int minValue, int maxValue, int period) {
    if (period == 0) {
      throw new IllegalArgumentException("period can not be zero");
    }

    this.period = period;
    this.minValue = minValue;
    // When the range does not rise, max is lifted by one period so the count stays positive: min
    // 22, max 2, period 24 gives max 26 and five items showing 22, 23, 0, 1, 2.
    if (maxValue > minValue) {
      this.maxValue = maxValue;
    } else {
      this.maxValue = maxValue + period;
    }
  }

  @Override
  public int getItemsCount() {
    return maxValue - minValue + 1;
  }

  public Integer getItemValue(int index) {
    if (index >= 0 && index < getItemsCount()) {
      return (minValue + index) % period;
    }
    return 0;
  }

  @Override
  public Object getItem(int index) {
    return getItemValue(index);
  }
}
