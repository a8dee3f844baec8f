// Stand-in for the web bridge SDK's context-parameter annotation (not served by any registry), under
// the name its callers use: the parameter gets the call's context (b.e).
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface b_2 {
}
