package com.bytedance.sdk.bridge.core.result

/** Base of the bridge results (BridgeResult's success and error kinds). */
abstract class AbstractResult : ResultBase()
