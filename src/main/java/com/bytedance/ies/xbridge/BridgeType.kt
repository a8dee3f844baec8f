/*
 * Lists the container kinds a bridge call can come from, plus ALL and NONE.
 */
package com.bytedance.ies.xbridge

/**
 * The kind of container a bridge call comes from. ALL registers a bridge for every concrete
 * platform; NONE has no bridges.
 */
enum class BridgeType {
    ALL,
    WEB,
    LYNX,
    RN,
    NONE
}
