// Stand-in for the bridge sdk's parameter annotation (the maker's JS bridge sdk, not served):
// a = the key in the page's params, g = the default (as text) when the page gives none, h = the
// page must give it (else the call fails with a params error).
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface f {
    String a();

    String g() default "";

    boolean h() default false;
}
