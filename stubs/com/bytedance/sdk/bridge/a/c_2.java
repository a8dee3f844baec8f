// Stand-in for the bridge sdk's method annotation (the maker's JS bridge sdk, not served), under
// the name its callers use: a = the name a page calls, b = privilege ("public", "protected",
// "private"), c = "SYNC" or "ASYNC". com.bytedance.sdk.bridge.core.BridgeManager reads it.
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
