/*
 * A generic single-method supplier that returns a value of type T on demand.
 */
package com.bytedance.ies.dmt.ui.base;

public interface ValueProvider<T> {
	T getValue();
}
