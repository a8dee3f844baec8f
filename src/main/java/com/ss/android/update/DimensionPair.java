/*
 * Plain mutable holder for two integer values.
 */
package com.ss.android.update;

public class DimensionPair {

  public int firstValue;

  public int secondValue;
}
