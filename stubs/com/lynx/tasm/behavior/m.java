// Stand-in for the Lynx renderer's element property annotation (Lynx, a renderer, not served; the
// name as the code writes it): marks the setter of page property a(), with its default (e() for
// int properties, f() for boolean ones). The element's generated $$PropsSetter calls the setters.
package com.lynx.tasm.behavior;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface m {
    String a();

    int e() default 0;

    boolean f() default false;
}
