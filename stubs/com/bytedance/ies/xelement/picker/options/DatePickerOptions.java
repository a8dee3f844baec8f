// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.picker.options;

import com.bytedance.ies.xelement.picker.listener.DateSelectListener;

import java.util.Calendar;

/** Settings of the date and time pickers: shown fields (year/month/day, hour/minute/second). */
public class DatePickerOptions extends PickerOptions {
  public DateSelectListener dateSelectListener;
  public boolean[] dateFlags;
  public boolean[] timeFlags;
  public String separator;
  public Calendar startCalendar;
  public Calendar endCalendar;
  public Calendar defaultCalendar;
}
