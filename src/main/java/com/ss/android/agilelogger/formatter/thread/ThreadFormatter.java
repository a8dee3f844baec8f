package com.ss.android.agilelogger.formatter.thread;

import com.ss.android.agilelogger.formatter.Formatter;

/**
 * 获取线程信息format
 */
public interface ThreadFormatter extends Formatter {
}
