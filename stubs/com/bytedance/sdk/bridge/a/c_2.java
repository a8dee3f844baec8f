// Stand-in for the web bridge SDK's method annotation (not served by any registry), under the name
// its callers use: a() = the bridge name the page calls, b() = privilege, c() = "SYNC" (run on the
// main thread) or "ASYNC" (run off it). js.c_2 finds the methods by it.
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface c_2 {
    String a();

    String b() default "public";

    String c() default "ASYNC";
}
