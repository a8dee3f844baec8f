/*
 * A single-method contract for anything that can report an item count.
 */
package com.bytedance.ies.dmt.ui.base;

public interface ItemCounter {

	int count();
}
