/*
 * Reduces java.lang.reflect types for the RPC layer. normalizeType replaces wildcards and type
 * variables by their first bound, which getRawType then turns into a Class. getFirstArgument reads
 * the first argument of a generic type.
 */
package com.bytedance.rpc.internal;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.Map;

/** Reflection type helpers of the RPC layer. */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** A wildcard or type variable becomes its (first) upper bound; other types stay. */
    public static Type normalizeType(Type type) {
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            // "? extends List<String>" becomes List<String>, and "? super Foo" gives its implicit
            // upper bound Object. Recursing covers a bound that is itself a wildcard or variable.
            return upper.length > 0 ? normalizeType(upper[0]) : Object.class;
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length > 0 ? normalizeType(bounds[0]) : Object.class;
        }
        return type;
    }

    public static Class<?> getRawType(Type type) {
        type = normalizeType(type);
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return getRawType(((ParameterizedType) type).getRawType());
        } else if (type instanceof GenericArrayType) {
            Class<?> component = getRawType(((GenericArrayType) type).getGenericComponentType());
            // A generic array such as List<String>[] gives List[] by making an empty array of the
            // raw component class. It gives null if the component has no raw class.
            return component == null ? null : java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        // Types of other kinds have no raw class here.
        return null;
    }

    /**
     * Maps count as collections as well.
     */
    public static boolean isCollectType(Class<?> raw) {
        return raw != null && (Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw));
    }

    /** The first type argument of a parameterized type (Observable&lt;T&gt; gives T), else Object. */
    public static Type getFirstArgument(Type type) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > 0) {
                return normalizeType(args[0]);
            }
        }
        return Object.class;
    }
}
