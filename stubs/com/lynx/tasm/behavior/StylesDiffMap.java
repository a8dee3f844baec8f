// Stand-in for the Lynx renderer's changed-properties map (Lynx, a renderer, not served): the
// value of a property a page set on an element.
package com.lynx.tasm.behavior;

public class StylesDiffMap {
}
