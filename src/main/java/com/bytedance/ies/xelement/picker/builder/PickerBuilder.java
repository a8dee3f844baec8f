/*
 * Base for picker builders: setFormatter stores into whatever options the subclass returns, and
 * returns the subclass type so chains keep working.
 */
package com.bytedance.ies.xelement.picker.builder;

import com.bytedance.ies.xelement.picker.listener.PickerFormatter;
import com.bytedance.ies.xelement.picker.options.PickerOptions;

/** 选择器构造抽象类 */
public abstract class PickerBuilder<T extends PickerBuilder> {

  abstract PickerOptions getOptions();

  /**
   * 设置格式化样式
   *
   * @param formatter 格式化样式
   */
  public T setFormatter(PickerFormatter formatter) {
    getOptions().formatter = formatter;
    return (T) this;
  }
}
