// Stand-in for an annotation of the maker's Retrofit fork (not served by any registry), under the
// name its callers use: Body, the parameter is the request body (a typed output d.h as it is, anything else as JSON). com.bytedance.retrofit2.Retrofit reads it.
package com.bytedance.retrofit2.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface b_2 {}
