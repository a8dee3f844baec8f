// Stand-in for an annotation of the maker's Retrofit fork (not served by any registry): a map of form fields; a() = already url-encoded.
// ForkServices reads it.
package com.bytedance.retrofit2.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface f {
    boolean a() default false;
}
