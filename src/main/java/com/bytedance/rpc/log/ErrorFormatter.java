package com.bytedance.rpc.log;

/**
 * Format error to description.
 */
public interface ErrorFormatter {

    /**
     * Convert error to formatted error description.
     * @param logTag log tag.
     * @param error error.
     * @return error description
     */
    String formatError(String logTag, Throwable error);
}
