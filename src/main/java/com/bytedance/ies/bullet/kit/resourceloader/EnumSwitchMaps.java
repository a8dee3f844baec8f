/*
 * Declares a final class with no members, so it holds no state.
 */
package com.bytedance.ies.bullet.kit.resourceloader;

public final class  EnumSwitchMaps {
}
