// Stand-in for the APM SDK's parameter checker (maker's monitor SDK, not served): throws
// IllegalArgumentException naming the parameter when a required value is missing or not numeric.
package com.bytedance.apm.util;

public final class ParamChecker {
    private ParamChecker() {
    }

    public static void checkNotEmpty(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
    }

    public static void checkNumeric(String value, String name) {
        checkNotEmpty(value, name);
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                throw new IllegalArgumentException(name + " must be numeric: " + value);
            }
        }
    }
}
