/*
 * Gathers time picker settings and parses the text start, end and default times against a pattern
 * built from the chosen fields and separator. The result goes to a new TimePickerView. Unlike the
 * date builder, build always fills all three calendars: a missing or unparsable start or end falls
 * back to 00:00:00 or 23:59:59, and a missing default becomes the current time. Setters only store
 * values, so they may come in any order before build.
 */
package com.bytedance.ies.xelement.picker.builder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.ies.xelement.picker.listener.DateSelectListener;
import com.bytedance.ies.xelement.picker.options.DatePickerOptions;
import com.bytedance.ies.xelement.picker.options.PickerOptions;
import com.bytedance.ies.xelement.picker.view.TimePickerView;
import com.bytedance.ies.xelement.style.ItemStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** 时间选择器构建类 */
public class TimePickerBuilder extends PickerBuilder<TimePickerBuilder> {

  /** 配置参数 */
  private DatePickerOptions options;

  /** 分隔符，xml属性值 */
  @NonNull private String separator = ":";

  /** 开始时间，格式和pattern一致，xml属性值 */
  private String startTime;

  /** 结束时间，格式和pattern一致，xml属性值 */
  private String endTime;

  /** 默认值，格式和pattern一致，xml属性值 */
  private String defaultTime;

  public TimePickerBuilder(Context context) {
    this.options = new DatePickerOptions();
    options.context = context;
  }

  @Override
  PickerOptions getOptions() {
    return options;
  }

  /**
   * 设置回调监听lisenter
   *
   * @param lisenter 监听
   */
  public TimePickerBuilder setOnTimeSelectListener(DateSelectListener lisenter) {
    options.dateSelectListener = lisenter;
    return this;
  }

  /**
   * xml属性值，选择的时间单位
   *
   * @param type hour 时 minute 分 second 秒 默认只显示时分
   */
  public TimePickerBuilder setType(String type) {

    // Flags are hour, minute, second. Any unknown or null type shows hours and minutes, the same
    // as "minute".
    if ("hour".equals(type)) {
      options.timeFlags = new boolean[] {true, false, false};
    } else if ("minute".equals(type)) {
      options.timeFlags = new boolean[] {true, true, false};
    } else if ("second".equals(type)) {
      options.timeFlags = new boolean[] {true, true, true};
    } else {
      options.timeFlags = new boolean[] {true, true, false};
    }
    return this;
  }

  /**
   * With separator "." and type second this gives "HH.mm.ss". Hour alone gives "HH" with no
   * separator, and missing or malformed flags give hours and minutes.
   */
  private String buildPattern() {
    boolean[] type = options.timeFlags;
    if (type == null || type.length != 3) {
      // 显示时分
      return "HH" + separator + "mm";
    }
    boolean hour = type[0];
    boolean minute = type[1];
    boolean second = type[2];
    // 按照页面样式拼接验证格式
    StringBuilder sb = new StringBuilder();
    if (hour) {
      sb.append("HH");
      if (minute || second) {
        sb.append(separator);
      }
    }
    if (minute) {
      sb.append("mm");
      if (second) {
        sb.append(separator);
      }
    }
    if (second) {
      sb.append("ss");
    }

    return sb.toString();
  }

  /** 设置分隔符 默认 ： xml属性值 */
  public TimePickerBuilder setSeparator(String separator) {
    // Null restores the colon default, so the field is never null.
    if (separator == null) {
      this.separator = ":";
    } else {
      this.separator = separator;
    }
    return this;
  }

  /** 设置默认时间，格式和pattern一致。 xml 属性值 */
  public TimePickerBuilder setDefaultTime(String defaultTime) {
    this.defaultTime = defaultTime;
    return this;
  }

  /** 设置此时间选择区间，格式和pattern一致 xml属性值 */
  public TimePickerBuilder setRange(String startTime, String endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
    return this;
  }

  /** 设置格式化样式 */
  public TimePickerBuilder setFormatter(ItemStyle itemStyle) {
    options.itemStyle = itemStyle;
    return this;
  }

  public TimePickerView build() {
    options.separator = separator;
    String pattern = buildPattern();
    SimpleDateFormat sdf;
    try {
      // A separator holding an unquoted pattern letter that SimpleDateFormat does not accept, such
      // as "q", makes this throw and triggers the colon fallback below.
      sdf = new SimpleDateFormat(pattern, Locale.getDefault());
    } catch (Exception e) {
      // 格式异常的话使用默认
      if (startTime != null) {
        // Time strings are rewritten to colons to match the rebuilt pattern: with separator "q",
        // "08q30" becomes "08:30".
        startTime = startTime.replace(separator, ":");
      }
      if (endTime != null) {
        endTime = endTime.replace(separator, ":");
      }
      if (defaultTime != null) {
        defaultTime = defaultTime.replace(separator, ":");
      }

      separator = ":";
      pattern = buildPattern();
      sdf = new SimpleDateFormat(pattern, Locale.getDefault());
    }
    if (startTime != null) {
      try {
        // A parse failure is ignored, so the fallback below can apply.
        Date date = sdf.parse(startTime);
        options.startCalendar = Calendar.getInstance();
        options.startCalendar.setTime(date);
      } catch (ParseException ignore) {
      }
    }

    // 未设置时初始化默认的startTime 00:00:00
    if (options.startCalendar == null) {
      options.startCalendar = Calendar.getInstance();
      // Calendar months start at 0, so this sets 1 January 2000, 00:00:00.
      options.startCalendar.set(2000, 0, 1, 0, 0, 0);
    }

    if (endTime != null) {
      try {
        Date date = sdf.parse(endTime);
        options.endCalendar = Calendar.getInstance();
        // Same effect as setTime(date): the parsed instant goes into a fresh calendar.
        options.endCalendar.setTimeInMillis(date.getTime());
      } catch (ParseException ignore) {
      }
    }

    // 未设置时初始化默认的endTime 23:59:59
    if (options.endCalendar == null) {
      options.endCalendar = Calendar.getInstance();
      // The upper default is the last second of the same day, 23:59:59.
      options.endCalendar.set(2000, 0, 1, 23, 59, 59);
    }

    if (defaultTime != null) {
      try {
        Date date = sdf.parse(defaultTime);
        options.defaultCalendar = Calendar.getInstance();
        options.defaultCalendar.setTime(date);
      } catch (ParseException ignore) {
      }
    }

    if (options.defaultCalendar == null) {
      // With no usable default time, this falls back to the current date and time.
      options.defaultCalendar = Calendar.getInstance();
    }

    return new TimePickerView(options);
  }
}
