/*
 * An extension alias for Bullet.Builder.addKitApi, declared in a companion object, so callers
 * import it from there.
 */
package com.bytedance.ies.bullet.api.kit

import com.bytedance.ies.bullet.api.Bullet

class KitApiExtensions {
    companion object {
        /** The bullet's pages may use the kit behind [api]. */
        fun Bullet.Builder.wrap(api: Class<*>): Bullet.Builder = addKitApi(api)
    }
}
