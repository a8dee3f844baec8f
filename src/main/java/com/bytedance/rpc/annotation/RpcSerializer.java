/*
 * Runtime method annotation naming a SerializeType, so a method that carries it without a value
 * gets JSON.
 */
package com.bytedance.rpc.annotation;

import com.bytedance.rpc.serialize.SerializeType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 序列化方式注解，参考SerializeType
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcSerializer {
    SerializeType value() default SerializeType.JSON;
}
