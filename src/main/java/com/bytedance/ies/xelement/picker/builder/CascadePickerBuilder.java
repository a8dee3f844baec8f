/*
 * Collects settings for a cascading picker into one CascadePickerOptions object and hands that
 * object to a new CascadePickerView in build. Each setter writes straight into the options and
 * returns the builder for chaining. Every build call passes the same options object, so setters
 * should run before it.
 */
package com.bytedance.ies.xelement.picker.builder;

import android.content.Context;

import com.bytedance.ies.xelement.picker.listener.ItemSelectListener;
import com.bytedance.ies.xelement.picker.listener.LinkageSelectListener;
import com.bytedance.ies.xelement.picker.options.CascadePickerOptions;
import com.bytedance.ies.xelement.picker.options.PickerOptions;
import com.bytedance.ies.xelement.picker.view.CascadePickerView;
import com.bytedance.ies.xelement.style.ItemStyle;

import java.util.ArrayList;
import java.util.List;

/** 联动选择器构建器 */
public class CascadePickerBuilder extends PickerBuilder<CascadePickerBuilder> {

  /** 配置参数 */
  private CascadePickerOptions options;

  public CascadePickerBuilder(Context context) {
    options = new CascadePickerOptions();
    options.context = context;
  }

  @Override
  PickerOptions getOptions() {
    return options;
  }

  /**
   * 设置联动监听
   *
   * @param listener 联动监听
   */
  public CascadePickerBuilder setLinkageListener(LinkageSelectListener listener) {
    options.linkageListener = listener;
    return this;
  }

  /**
   * 设置数据源
   *
   * @param linkageData 数据源
   */
  public CascadePickerBuilder setLinkageData(List<List<String>> linkageData) {
    if (linkageData == null) {
      options.linkageData = null;
    } else {
      // Copies only the outer list; the inner lists are still the caller's. Null clears the data.
      options.linkageData = new ArrayList<>(linkageData);
    }

    return this;
  }

  /** 设置默认选中index */
  public CascadePickerBuilder setSelectedIndexes(List<Integer> selectedIndexes) {
    if (selectedIndexes == null) {
      options.selectedIndexes = null;
    } else {
      // Copied so later edits to the caller's list do not reach the options. Null clears the
      // setting.
      options.selectedIndexes = new ArrayList<>(selectedIndexes);
    }
    return this;
  }

  /**
   * 设置物体选中监听
   *
   * @param itemSelectListener 监听
   */
  public CascadePickerBuilder setOnItemSelectListener(ItemSelectListener itemSelectListener) {
    options.itemSelectListener = itemSelectListener;
    return this;
  }

  /** 设置格式化样式 */
  public CascadePickerBuilder setFormatter(ItemStyle itemStyle) {
    // This overload takes an ItemStyle and is separate from the inherited setFormatter that takes
    // a PickerFormatter; both can be set.
    options.itemStyle = itemStyle;
    return this;
  }

  public CascadePickerView build() {
    return new CascadePickerView(options);
  }
}
