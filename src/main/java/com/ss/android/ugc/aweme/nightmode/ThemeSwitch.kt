/*
 * Maps the theme experiment group to a theme setting code. Both properties read the group from
 * AbMockManager on every access, so they follow the current assignment. Groups 2 and 1 map to 0
 * and 1, group 3 depends on location permission, and any other group, including the default 0,
 * falls back to the day/night experiment's group.
 */
package com.ss.android.ugc.aweme.nightmode

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.bytedance.ies.abmock.AbMockManager
import com.bytedance.ies.abmock.annotation.ABKey
import com.bytedance.ies.abmock.annotation.Group
import com.bytedance.ies.ugc.appinfo.AppConfig
import com.ss.android.ugc.aweme.framework.logging.AppLogger

@ABKey("theme_switch_show")
object ThemeSwitch {

    @Group(isDefault = true)
    private val controlGroup = 0

    @Group
    private var dayThemeGroup = 1

    @Group
    private var nightThemeGroup = 2

    @Group
    private var locationThemeGroup = 3


    val isThemeSwitchEnabled: Boolean
        get() = AbMockManager.getInstance().getInt(ThemeSwitch::class.java) != controlGroup

    val themeSetting: Int
        get() =
            when (AbMockManager.getInstance().getInt(ThemeSwitch::class.java)) {
                nightThemeGroup -> 0
                dayThemeGroup -> 1
                locationThemeGroup -> {
                    // Either fine or coarse location permission is enough; without both, an error
                    // is logged and -4 is returned instead of -3.
                    if (hasLocationPermission(AppConfig.context)) {
                        -3
                    } else {
                        AppLogger.log(Log.ERROR,
                            "defaultThemeSetting",
                            "No permission for location, go to follow time")
                        -4
                    }
                }
                else -> AbMockManager.getInstance().getInt(DayNightModeSwitch::class.java)
            }

    private fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }
}
