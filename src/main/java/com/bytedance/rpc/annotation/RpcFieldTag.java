/*
 * Runtime field annotation with a required integer id and a tag from five kinds, OPTIONAL when not
 * given.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RpcFieldTag {
    enum Tag {
        REQUIRED,OPTIONAL,REPEATED,ONE_OF,PACKED
    }

    int id();
    Tag tag() default Tag.OPTIONAL;
}
