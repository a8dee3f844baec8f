// Stand-in for the bridge sdk's context-parameter annotation (the maker's JS bridge sdk, not
// served): the parameter gets the call's context (b.e), through which the method answers.
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface b_2 {
}
