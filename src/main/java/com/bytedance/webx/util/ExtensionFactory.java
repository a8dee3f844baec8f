/*
 * Builds an instance reflectively from a class's declared no-argument constructor, whatever that
 * constructor's visibility.
 */
package com.bytedance.webx.util;

/** Makes an extension of a class through its no-argument constructor; null when that fails. */
public final class ExtensionFactory {
    private ExtensionFactory() {
    }

    public static Object createInstance(Class<?> cls) {
        try {
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
