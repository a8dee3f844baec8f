/*
 * Gives services a release hook that does nothing unless a subclass overrides it.
 */
package com.bytedance.ies.bullet.service.base.api

import com.bytedance.ies.bullet.service.base.container.BulletService

/** Base of a container service kept in BulletServiceHub: frees what it holds on release. */
abstract class AbstractService : BulletService {
    open fun release() {}
}
