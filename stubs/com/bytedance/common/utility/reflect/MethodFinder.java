// Stand-in for the maker's common.utility reflection helper (not served by a registry): finds a
// method by name and parameter types on a class or its superclasses.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Method;

public final class MethodFinder {
    private MethodFinder() {
    }

    /** The method (of any visibility, made accessible) or null when none matches. */
    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        Class<?>[] types = parameterTypes == null ? new Class<?>[0] : parameterTypes;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException | SecurityException ignored) {
            }
        }
        return null;
    }
}
