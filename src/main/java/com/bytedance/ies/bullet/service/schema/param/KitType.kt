/*
 * Lists the container kinds; PrevSchemaBuilder stores one by its constant name.
 */
package com.bytedance.ies.bullet.service.schema.param

enum class KitType {
    NONE, WEB, RN, LYNX
}
