/*
 * Declares an empty nested Marker interface inside an otherwise empty interface.
 */
package com.he.lynx.base;

public interface Holder {
    interface Marker {
    }
}
