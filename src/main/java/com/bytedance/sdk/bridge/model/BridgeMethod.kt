package com.bytedance.sdk.bridge.model

/** The bridge methods of one subscriber class, by the names pages call. */
class BridgeMethod(val methods: Map<String, BridgeMethodInfo>)
