/*
 * Two execution modes, synchronous and asynchronous, with the same constants as CallMode.
 */
package com.bytedance.sdk.bridge.model

/**
 * 调用模式，同步调用或者异步调用
 */
enum class ExecutionMode {
    SYNC, ASYNC
}
