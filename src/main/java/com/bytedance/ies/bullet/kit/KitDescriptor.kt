/*
 * Pairs a kit type with its BaseKit mock class and two class names.
 */
package com.bytedance.ies.bullet.kit

import com.bytedance.ies.bullet.service.schema.param.KitType

class KitDescriptor(
    val kitType: KitType,
    val kitMockClass: Class<out BaseKit>,
    val kitInterfaceName: String,
    val kitImplName: String,
)
