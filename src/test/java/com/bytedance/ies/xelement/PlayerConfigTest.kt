/*
 * Checks that PlayerConfig's factory builds a DefaultPlayer that keeps the sign it was given, and
 * that isEnabled reads false in a fresh run.
 */
package com.bytedance.ies.xelement

import com.bytedance.ies.xelement.defaultimpl.player.impl.DefaultPlayer
import com.lynx.tasm.behavior.LynxContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerConfigTest {
    @Test
    fun defaultFactoryCreatesTheDefaultPlayerForTheComponent() {
        val app = RuntimeEnvironment.getApplication()
        // The third argument, 7, is what the assertion reads back as sign.
        val player = PlayerConfig.playerFactory.create(app, LynxContext(app), 7)
        assertEquals(7, (player as DefaultPlayer).sign)
        assertFalse(PlayerConfig.isEnabled)
    }
}
