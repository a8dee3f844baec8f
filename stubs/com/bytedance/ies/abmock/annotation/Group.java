// Stands in for the A/B SDK's @Group (a field holding one experiment group's value; isDefault marks
// the value used when no group is assigned); no registry serves it.
package com.bytedance.ies.abmock.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Group {
    boolean isDefault() default false;
}
