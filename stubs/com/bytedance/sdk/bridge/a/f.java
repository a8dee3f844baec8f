// Stand-in for the web bridge SDK's parameter annotation (not served by any registry), under the
// name its callers use: a() = the key in the page's params, h() = required, g() = the default of a
// string parameter.
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface f {
    String a();

    boolean h() default false;

    String g() default "";
}
