/*
 * Empty marker interface that BridgeCallContext implements.
 */
package com.bytedance.sdk.bridge.context

interface BridgeContext
