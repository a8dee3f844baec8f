// Stands in for the A/B SDK's annotation of the same name (class-level key of an A/B experiment); no registry serves it.
package com.bytedance.ies.abmock.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ABKey {
    String value(); boolean clientExp() default false;
}
