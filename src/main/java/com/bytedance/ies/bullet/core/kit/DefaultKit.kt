/*
 * A kit whose type is always WEB; KitDescriptorFactory maps that type to the web kit API.
 */
package com.bytedance.ies.bullet.core.kit

import com.bytedance.ies.bullet.kit.BaseKit
import com.bytedance.ies.bullet.service.schema.param.KitType

/** The kit stand-in for any kit API other than Lynx and RN: the web kit's. */
class DefaultKit : BaseKit() {
    override val kitType: KitType
        get() = KitType.WEB
}
