package com.bytedance.webx;

/** A web container that factories make (see context.extension.base.BaseContainerFactory). */
public interface Container {
}
