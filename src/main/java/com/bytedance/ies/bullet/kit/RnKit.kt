/*
 * BaseKit variant whose kitType getter always returns KitType.RN.
 */
package com.bytedance.ies.bullet.kit

import com.bytedance.ies.bullet.service.schema.param.KitType

class RnKit : BaseKit() {
    override val kitType: KitType
        get() = KitType.RN
}
