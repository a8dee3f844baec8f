// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.picker.listener;

import java.util.Date;

/** Called with the date/time the user confirms in a date or time picker. */
public interface DateSelectListener {
  void onDateSelect(Date date);
}
