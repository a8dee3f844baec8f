/*
 * Groups custom Lynx behaviours under pages, a read-only list property.
 */
package com.bytedance.ies.bullet.kit.lynx.config

import com.lynx.tasm.behavior.Behavior

/** A set of custom Lynx element behaviours that the app adds to the Lynx kit. */
interface LynxBehaviorPackage {
    val pages: List<Behavior>
}
