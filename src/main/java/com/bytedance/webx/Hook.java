package com.bytedance.webx;

/** Marks a service provider that hooks a method of the object it extends. */
public interface Hook {
}
