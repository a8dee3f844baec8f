/*
 * Runtime method annotation grouping three options: a serialize type defaulting to JSON,
 * commonParams defaulting to true and bizParams defaulting to empty.
 */
package com.bytedance.rpc.annotation;

import com.bytedance.rpc.serialize.SerializeType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcOption {
    SerializeType serialize() default SerializeType.JSON;
    boolean commonParams() default true;
    String[] bizParams() default {};
}
