// Stand-in for the Lynx renderer's value type enum (com.lynx.react.bridge.ReadableType): the kinds of
// value a page hands to a native element, as the project's ReadableTypeWrapper mirrors them.
package com.lynx.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Int,
    Number,
    String,
    Map,
    Array,
    Long,
    ByteArray
}
