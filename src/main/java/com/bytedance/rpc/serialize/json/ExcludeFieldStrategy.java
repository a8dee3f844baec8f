/*
 * Gson exclusion strategy with one instance per direction: a serializing instance skips RpcFieldTo
 * fields, a deserializing one skips RpcFieldFrom fields, and both skip RpcField fields; no class
 * is ever skipped.
 */
package com.bytedance.rpc.serialize.json;

import com.bytedance.rpc.annotation.RpcField;
import com.bytedance.rpc.annotation.RpcFieldFrom;
import com.bytedance.rpc.annotation.RpcFieldTo;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * 排除自定义注解标识字段的序列化或反序列化
 */
public class ExcludeFieldStrategy implements ExclusionStrategy {

    /**
     * Set once by the constructor; it picks which direction-specific annotation the field check
     * uses.
     */
    boolean mSerialize;

    public ExcludeFieldStrategy(boolean serialize) {
        mSerialize = serialize;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        if (mSerialize) {
            if (f.getAnnotation(RpcFieldTo.class) != null) {
                return true;
            }
        } else {
            if (f.getAnnotation(RpcFieldFrom.class) != null) {
                return true;
            }
        }
        // This check runs in both directions, so RpcField removes a field from serialization and
        // deserialization alike.
        if (f.getAnnotation(RpcField.class) != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
