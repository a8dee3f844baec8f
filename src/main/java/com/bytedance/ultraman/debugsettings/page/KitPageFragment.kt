/*
 * Fills the Kit tab of the debug screen by registering its setting items with the registry passed
 * in by the base fragment. The common tools are registered straight on the registry. The rest are
 * grouped under named registrars, and a group is registered only when getRegistrar returns a
 * non-null registrar for its name. Otherwise that group is skipped without any error.
 */
package com.bytedance.ultraman.debugsettings.page

import com.bytedance.ultraman.debugsettings.kitsettings.RegistrarProvider
import com.bytedance.ultraman.debugsettings.kitsettings.ui.AbstractDebugSettingFragment
import com.bytedance.ultraman.debugsettings.features.anydoor.AnywhereDoorDebugItem
import com.bytedance.ultraman.debugsettings.tools.applog.EventVerifyItem
import com.bytedance.ultraman.debugsettings.boe.BoeHostBypassSetting
import com.bytedance.ultraman.debugsettings.boe.BoePathBypassSetting
import com.bytedance.ultraman.debugsettings.boe.BoeSwitchSetting
import com.bytedance.ultraman.debugsettings.boe.PpeLaneSetting
import com.bytedance.ultraman.debugsettings.tools.common.ClearDataItem
import com.bytedance.ultraman.debugsettings.tools.common.ClearDebugCacheItem
import com.bytedance.ultraman.debugsettings.tools.common.DeviceInfoItem
import com.bytedance.ultraman.debugsettings.tools.common.NewUserModeItem
import com.bytedance.ultraman.debugsettings.tools.common.OpenSchemaItem
import com.bytedance.ultraman.debugsettings.tools.demo.ButtonTestItem
import com.bytedance.ultraman.debugsettings.tools.gecko.GeckoDebugItem
import com.bytedance.ultraman.debugsettings.features.input.InputTestDebugItem
import com.bytedance.ultraman.debugsettings.features.ppe.PpeLaneDebugItem
import com.bytedance.ultraman.debugsettings.features.ppe.PpeSwitchDebugItem
import com.bytedance.ultraman.debugsettings.features.spinner.SpinnerTestDebugItem
import com.bytedance.ultraman.debugsettings.features.timelock.TimeLockDebugItem

class KitPageFragment : AbstractDebugSettingFragment() {

    override fun registerItems(registry: RegistrarProvider) {
        // These items go directly onto the registry, in this order, before any of the named
        // groups.
        registry.register(ClearDebugCacheItem::class.java)
        registry.register(DeviceInfoItem::class.java)
        registry.register(NewUserModeItem::class.java)
        registry.register(ClearDataItem::class.java)
        registry.register(OpenSchemaItem::class.java)
        // Because of the safe call, a missing registrar for this name drops its item without
        // failing.
        registry.getRegistrar("MOCK")?.apply {
            register(AnywhereDoorDebugItem::class.java)
        }
        registry.getRegistrar("埋点")?.apply {
            register(EventVerifyItem::class.java)
        }
        // The setting classes and the debug item classes for boe and ppe all share this one
        // registrar.
        registry.getRegistrar("boe & ppe")?.apply {
            register(BoeSwitchSetting::class.java)
            register(PpeLaneSetting::class.java)
            register(BoeHostBypassSetting::class.java)
            register(BoePathBypassSetting::class.java)
            register(PpeSwitchDebugItem::class.java)
            register(PpeLaneDebugItem::class.java)
        }

        registry.getRegistrar("INPUT")?.apply {
            register(InputTestDebugItem::class.java)
        }

        registry.getRegistrar("BUTTON")?.apply {
            register(ButtonTestItem::class.java)
        }

        registry.getRegistrar("SPINNER")?.apply {
            register(SpinnerTestDebugItem::class.java)
        }

        registry.getRegistrar("Gecko")?.apply {
            // The extra parentheses around the class literal have no effect.
            register((GeckoDebugItem::class.java))
        }

        registry.getRegistrar("time_lock")?.apply {
            register((TimeLockDebugItem::class.java))
        }
    }

    /**
     * This only delegates to the base class and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
