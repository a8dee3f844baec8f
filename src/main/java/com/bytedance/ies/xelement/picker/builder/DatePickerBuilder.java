/*
 * Gathers date picker settings and turns the text start, end and default dates into Calendar
 * values before creating a DatePickerView. The chosen fields and separator form a SimpleDateFormat
 * pattern that the three date strings must match. The strings and separator wait in builder fields
 * until build, so setters may run in any order before it.
 */
package com.bytedance.ies.xelement.picker.builder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.ies.xelement.picker.listener.DateSelectListener;
import com.bytedance.ies.xelement.picker.options.DatePickerOptions;
import com.bytedance.ies.xelement.picker.options.PickerOptions;
import com.bytedance.ies.xelement.picker.view.DatePickerView;
import com.bytedance.ies.xelement.style.ItemStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** 日期选择器构建类 */
public class DatePickerBuilder extends PickerBuilder<DatePickerBuilder> {

  /** 配置参数 */
  private DatePickerOptions options;

  /** 分隔符，xml属性值 */
  @NonNull private String separator = "-";

  /** 开始时间，格式和pattern一致，xml属性值 */
  private String startDate;

  /** 结束时间，格式和pattern一致，xml属性值 */
  private String endDate;

  /** 默认值，格式和pattern一致，xml属性值 */
  private String defaultDate;

  public DatePickerBuilder(Context context) {
    options = new DatePickerOptions();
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
  public DatePickerBuilder setOnDateSelectListener(DateSelectListener lisenter) {
    options.dateSelectListener = lisenter;
    return this;
  }

  /**
   * xml属性值，选择的时间单位
   *
   * @param type year 年 month 年月 day 年月日
   */
  public DatePickerBuilder setType(String type) {
    // Flags are year, month, day in that order. Any other type writes timeFlags instead and leaves
    // dateFlags as they were, so buildPattern keeps using the earlier value.
    if ("year".equals(type)) {
      options.dateFlags = new boolean[] {true, false, false};
    } else if ("month".equals(type)) {
      options.dateFlags = new boolean[] {true, true, false};
    } else if ("day".equals(type)) {
      options.dateFlags = new boolean[] {true, true, true};
    } else {
      options.timeFlags = new boolean[] {true, true, true};
    }
    return this;
  }

  /**
   * Puts the separator only between shown fields: type month with separator "/" gives "yyyy/MM".
   * Missing or malformed flags give the full year-month-day pattern.
   */
  private String buildPattern() {
    boolean[] type = options.dateFlags;
    if (type == null || type.length != 3) {
      // 全部显示
      return "yyyy" + separator + "MM" + separator + "dd";
    }

    boolean year = type[0];
    boolean month = type[1];
    boolean day = type[2];
    // 按照页面样式拼接验证格式
    StringBuilder sb = new StringBuilder();
    if (year) {
      sb.append("yyyy");
      if (month || day) {
        sb.append(separator);
      }
    }
    if (month) {
      sb.append("MM");
      if (day) {
        sb.append(separator);
      }
    }
    if (day) {
      sb.append("dd");
    }
    return sb.toString();
  }

  /** 设置分隔符 默认： - xml属性值 */
  public DatePickerBuilder setSeparator(String separator) {
    // Null restores the default dash rather than leaving the field null.
    if (separator == null) {
      this.separator = "-";
    } else {
      this.separator = separator;
    }
    return this;
  }

  /** 设置默认值，格式和pattern一致 xml属性值 */
  public DatePickerBuilder setDefaultDate(String defaultDate) {
    this.defaultDate = defaultDate;
    return this;
  }

  /** 设置此时间选择区间，格式和pattern一致 xml属性值 */
  public DatePickerBuilder setRange(String startDate, String endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
    return this;
  }

  /** 设置格式化样式 */
  public DatePickerBuilder setFormatter(ItemStyle itemStyle) {
    options.itemStyle = itemStyle;
    return this;
  }

  public DatePickerView build() {
    options.separator = separator;
    String pattern = buildPattern();
    SimpleDateFormat sdf;
    try {
      // SimpleDateFormat rejects a pattern holding an unquoted letter it does not know, so a
      // separator such as "q" throws here.
      sdf = new SimpleDateFormat(pattern, Locale.getDefault());
    } catch (Exception e) {
      // 格式异常的话使用默认

      if (startDate != null) {
        // Each date string is rewritten to the dash form to match the rebuilt pattern: with
        // separator "q", "2020q01q02" becomes "2020-01-02".
        startDate = startDate.replace(separator, "-");
      }
      if (endDate != null) {
        endDate = endDate.replace(separator, "-");
      }
      if (defaultDate != null) {
        defaultDate = defaultDate.replace(separator, "-");
      }
      separator = "-";
      pattern = buildPattern();
      sdf = new SimpleDateFormat(pattern, Locale.getDefault());
    }
    if (startDate != null) {
      try {
        // A date that does not match the pattern is skipped. With pattern yyyy, "2021" parses to 1
        // January 2021, because fields absent from the pattern take their starting values.
        Date date = sdf.parse(startDate);
        options.startCalendar = Calendar.getInstance();
        options.startCalendar.setTime(date);
      } catch (ParseException ignore) {
      }
    }

    if (endDate != null) {
      try {
        Date date = sdf.parse(endDate);
        options.endCalendar = Calendar.getInstance();
        options.endCalendar.setTime(date);
      } catch (ParseException ignore) {
      }
    }

    if (defaultDate != null) {
      try {
        Date date = sdf.parse(defaultDate);
        options.defaultCalendar = Calendar.getInstance();
        options.defaultCalendar.setTime(date);
      } catch (ParseException ignore) {
      }
    }

    // A calendar stays as the options had it when its string was null or failed to parse; this
    // builder fills in no default.
    return new DatePickerView(options);
  }
}
