/*
 * Empty marker interface; reportError accepts any BridgeHost as its error type.
 */
package com.bytedance.sdk.bridge.host

interface BridgeHost {
}
