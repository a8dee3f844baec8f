/*
 * Builds the KitDescriptor for a BaseKit by mapping its type to a kit API interface.
 */
package com.bytedance.ies.bullet.core.kit

import com.bytedance.ies.bullet.kit.BaseKit
import com.bytedance.ies.bullet.kit.KitDescriptor
import com.bytedance.ies.bullet.kit.lynx.ILynxKitApi
import com.bytedance.ies.bullet.kit.rn.IRnKitApi
import com.bytedance.ies.bullet.kit.web.IWebKitApi
import com.bytedance.ies.bullet.service.schema.param.KitType

object KitDescriptorFactory {
    /** Describes a kit stand-in: its type, its class (the mock and the implementation), and the API of that type. */
    fun create(kit: BaseKit): KitDescriptor {
        // Any type other than LYNX or RN, WEB included, maps to the web API; DefaultKit, for
        // example, gets IWebKitApi.
        val api = when (kit.kitType) {
            KitType.LYNX -> ILynxKitApi::class.java
            KitType.RN -> IRnKitApi::class.java
            else -> IWebKitApi::class.java
        }
        // The kit's class is passed both as a class and as its name, together with the API's class
        // name.
        return KitDescriptor(kit.kitType, kit::class.java, api.name, kit::class.java.name)
    }
}
