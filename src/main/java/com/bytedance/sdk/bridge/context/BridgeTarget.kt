package com.bytedance.sdk.bridge.context

/**
 * 此处仅仅用一个接口表示target
 */
interface BridgeTarget
