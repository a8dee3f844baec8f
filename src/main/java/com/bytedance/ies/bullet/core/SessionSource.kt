/*
 * One method: hand back the Bullet that a session was built for.
 */
package com.bytedance.ies.bullet.core

import com.bytedance.ies.bullet.api.Bullet

/** Gives the bullet of a session. */
interface SessionSource {
    fun getResult(): Bullet
}
