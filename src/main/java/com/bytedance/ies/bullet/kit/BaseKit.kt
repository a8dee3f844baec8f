package com.bytedance.ies.bullet.kit

import com.bytedance.ies.bullet.service.schema.param.KitType

/** A kit stand-in of one type, used where no kit of that type is registered. */
abstract class BaseKit {
    abstract val kitType: KitType
}
