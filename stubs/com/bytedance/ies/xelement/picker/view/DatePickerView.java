// Stand-in for the Android-PickerView library (vendored into the xelement picker packages; not
// served on Maven Central): a small working replacement with only the members the builders use.
package com.bytedance.ies.xelement.picker.view;

import com.bytedance.ies.xelement.picker.options.DatePickerOptions;

import java.util.Calendar;

/**
 * Date picker: holds the selected calendar (the default, else now), kept inside the start/end
 * range; confirm() reports it to the listener.
 */
public class DatePickerView {
  private final DatePickerOptions options;
  private final Calendar selected = Calendar.getInstance();

  public DatePickerView(DatePickerOptions options) {
    this.options = options;
    if (options.defaultCalendar != null) {
      setSelected(options.defaultCalendar);
    } else {
      setSelected(selected);
    }
  }

  public DatePickerOptions getOptions() {
    return options;
  }

  public Calendar getSelected() {
    return (Calendar) selected.clone();
  }

  /** Selects a date, clamped to the picker's range. */
  public void setSelected(Calendar calendar) {
    long time = calendar.getTimeInMillis();
    if (options.startCalendar != null && time < options.startCalendar.getTimeInMillis()) {
      time = options.startCalendar.getTimeInMillis();
    }
    if (options.endCalendar != null && time > options.endCalendar.getTimeInMillis()) {
      time = options.endCalendar.getTimeInMillis();
    }
    selected.setTimeInMillis(time);
  }

  public void confirm() {
    if (options.dateSelectListener != null) {
      options.dateSelectListener.onDateSelect(selected.getTime());
    }
  }
}
