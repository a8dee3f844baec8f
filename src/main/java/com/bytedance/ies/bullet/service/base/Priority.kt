/*
 * Two-level ranking with no values other than HIGH and LOW.
 */
package com.bytedance.ies.bullet.service.base

/**
 * 优先级定义
 */
enum class Priority {
    HIGH,
    LOW
}
