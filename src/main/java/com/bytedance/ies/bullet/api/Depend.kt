/*
 * Describes the environment an app hands to a Bullet kit: the application, a config of switches,
 * and the bid used when none is given.
 */
package com.bytedance.ies.bullet.api

import android.app.Application
import com.bytedance.ies.bullet.service.base.api.ServiceCenter

/** What an app gives a Bullet kit: the environment its bullets are made in. */
interface Depend {
    /**
     * Read-only here; an implementation decides whether it returns the same Env each time.
     */
    val env: Env

    /**
     * The app-wide part: the application, its config, and the bid a bullet gets when it is made
     * with none.
     */
    class Env(
        val application: Application,
        val config: Config = Config(),
        val defaultBid: String = ServiceCenter.DEFAULT_BID
    ) {
        /** Switches a bullet's services read (debuggable: its reporter logs each event). */
        class Config(val debuggable: Boolean = false)
    }

    /** Base of an app's dependency. */
    abstract class Base : Depend
}
