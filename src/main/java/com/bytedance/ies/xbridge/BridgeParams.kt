package com.bytedance.ies.xbridge

/**
 * The params a page passes to a bridge method: the call's argument object.
 */
typealias BridgeParams = XObject
