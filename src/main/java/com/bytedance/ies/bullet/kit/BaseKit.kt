/*
 * Base for built-in kits that know only their KitType; KitDescriptorFactory uses that type to pick
 * the API.
 */
package com.bytedance.ies.bullet.kit

import com.bytedance.ies.bullet.core.kit.KitDelegatesProvider
import com.bytedance.ies.bullet.core.kit.KitGlobalSettingsProvider
import com.bytedance.ies.bullet.core.kit.KitSettingsProvider
import com.bytedance.ies.bullet.service.schema.param.KitType

/** A kit stand-in of one type, used where no kit of that type is registered. */
abstract class BaseKit : KitService<KitSettingsProvider, KitDelegatesProvider, KitInstance, KitGlobalSettingsProvider> {
    /**
     * Each subclass fixes one type; DefaultKit, for example, returns WEB.
     */
    abstract val kitType: KitType
}
