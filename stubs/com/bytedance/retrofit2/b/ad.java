// Stand-in for an annotation of the maker's Retrofit fork (not served by any registry): the answer
// is streamed rather than read whole. ForkServices reads every answer whole, so it reads no ad.
package com.bytedance.retrofit2.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ad {}
