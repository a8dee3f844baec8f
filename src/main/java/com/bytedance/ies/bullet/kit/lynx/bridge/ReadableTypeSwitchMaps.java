/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.bytedance.ies.bullet.kit.lynx.bridge;

public final class  ReadableTypeSwitchMaps {
}
