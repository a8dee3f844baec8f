// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.picker.view;

import com.bytedance.ies.xelement.picker.options.DatePickerOptions;

/** Time picker: same selection and range rules as the date picker. */
public class TimePickerView extends DatePickerView {
  public TimePickerView(DatePickerOptions options) {
    super(options);
  }
}
