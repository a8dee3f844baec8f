// Stand-in for an annotation of the maker's Retrofit fork (not served by any registry): whether the app's common query parameters are added to the url.
// ForkServices reads it.
package com.bytedance.retrofit2.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface a_2 {
}
