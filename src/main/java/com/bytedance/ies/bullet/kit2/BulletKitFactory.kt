/*
 * Java-callable static entry point that builds a BulletKit from a Depend.
 */
package com.bytedance.ies.bullet.kit2

import com.bytedance.ies.bullet.api.Depend

object BulletKitFactory {

    @JvmStatic
    fun create(depend: Depend) = BulletKit(
        depend
    )
}
