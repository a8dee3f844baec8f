/*
 * Reads Android system properties by calling SystemProperties.get directly, and through reflection
 * on a shared instance when the direct call throws.
 */
package com.bytedance.bdinstall.props;

import android.os.SystemProperties;

public class SystemPropertyReader {
    private static volatile Object systemPropertiesInstance;

    public SystemPropertyReader() {
    }

    /**
     * Double-checked locking on a volatile field creates the shared instance once. If creation
     * fails, the field stays null and the next call tries again.
     */
    private Object getSystemPropertiesInstance() {
        if (systemPropertiesInstance == null) {
            synchronized (SystemPropertyReader.class) {
                if (systemPropertiesInstance == null) {
                    try {
                        systemPropertiesInstance = Class.forName("android.os.SystemProperties").newInstance();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return systemPropertiesInstance;
    }

    public String getProperty(String key) throws IllegalArgumentException {
        try {
            return SystemProperties.get(key);
        } catch (Throwable e) {
            e.printStackTrace();

            // Fall back to calling SystemProperties.get through reflection
            try {
                // A null instance leads to a NullPointerException, caught below, so the method
                // returns "".
                Object instance = this.getSystemPropertiesInstance();
                String value = (String)instance.getClass().getMethod("get", new Class[]{String.class}).invoke(instance, new Object[]{key});
                return value;
            } catch (IllegalArgumentException illegalArgument) {
                // IllegalArgumentException propagates to the caller; any other failure on the
                // reflective path returns "".
                throw illegalArgument;
            } catch (Throwable ignored) {
                return "";
            }
        }
    }
}
