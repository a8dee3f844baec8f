/*
 * Wraps a single integer color in a data class, giving it value equality.
 */
package com.bytedance.ies.bullet.service.schema.param

data class UIColor(val color: Int)
