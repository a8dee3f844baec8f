package com.bytedance.geckox.log;

/**
 * Logging contract that GeckoLogger forwards its calls to.
 */
public interface Logger2 {
    void debug(String tag, Object... objs);

    void warn(String tag, String msg, Throwable t);

    void error(String tag, String msg, Throwable t);
}
