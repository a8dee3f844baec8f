/*
 * Static check that config request params carry both an aid and a device_id.
 */
package com.bytedance.crash.core;

import java.util.Map;

/** Whether the config request params are complete enough to ask the server. */
public final class ConfigValidator {
    private ConfigValidator() {
    }

    /** The request needs the app id and the device id; an empty value counts as missing. */
    public static boolean isIncomplete(Map<String, Object> params) {
        return isEmpty(params.get("aid")) || isEmpty(params.get("device_id"));
    }

    private static boolean isEmpty(Object value) {
        // A value counts as missing when its string form is empty or exactly "0": device_id 0L or
        // "0" both make the request incomplete, while "abc" passes.
        return value == null || String.valueOf(value).isEmpty() || "0".equals(String.valueOf(value));
    }
}
