/*
 * Gives a new instance for any key; each reports disabled and returns null info.
 */
package com.bytedance.mivezo.basemodel;

public class ModelFlags {
  public static ModelFlags of(String key){
    return new ModelFlags();
  }

  public boolean isEnabled(){
    return false;
  }

  public ModelInfo getInfo(){
    return null;
  }
}
