// Stand-in for the Lynx renderer's element method annotation (Lynx, a renderer, not served; the
// name as the code writes it): marks a method a page may call on an element. The element's
// generated $$MethodInvoker calls them.
package com.lynx.tasm.behavior;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface o {
}
