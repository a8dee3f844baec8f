/*
 * Fills the Test tab of the debug screen with a single entry, the account test item, registered
 * directly on the registry.
 */
package com.bytedance.ultraman.debugsettings.page

import com.bytedance.ultraman.debugsettings.kitsettings.RegistrarProvider
import com.bytedance.ultraman.debugsettings.kitsettings.ui.AbstractDebugSettingFragment
import com.bytedance.ultraman.debugsettings.test.account.AccountTestEntry

class TestPageFragment : AbstractDebugSettingFragment() {

    override fun registerItems(registry: RegistrarProvider) {
        registry.register(AccountTestEntry::class.java)
    }

    /**
     * This only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
