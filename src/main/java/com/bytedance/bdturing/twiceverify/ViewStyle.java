/*
 * Panel height in pixels and tint color; a height of 0 or less selects the default heights.
 */
package com.bytedance.bdturing.twiceverify;

public class ViewStyle {
  private int height;
  private int tintColor;

  public int getHeight() {
    return height;
  }

  public int getTintColor() {
    return tintColor;
  }
}
