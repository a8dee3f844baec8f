/*
 * Singleton BridgeHost with no members of its own.
 */
package com.bytedance.sdk.bridge.host

object BridgeSdk: BridgeHost
