/*
 * Empty interface used as the type of TTAppLoader's delegate.
 */
package com.he.lynx.loader;

public interface AppSource {
}
