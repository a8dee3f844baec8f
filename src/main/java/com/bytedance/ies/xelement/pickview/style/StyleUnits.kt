/*
 * Converts style strings into Android values. rpx and px lengths become pixel ints, scaled by
 * screen width or by display density, and #hex colors become ARGB longs. Unparseable input and
 * unknown units give 0 or null rather than throwing.
 */
package com.bytedance.ies.xelement.pickview.style

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.WindowManager

object StyleUnits {
    // 获取设备的像素密度
    fun getDensity(context: Context?): Float {
        // With no context the density falls back to 2.
        return if (context != null) context.resources.displayMetrics.density else 2f
    }

    // 将不同单位的值转换为像素值，支持 rpx 和 px
    fun toPixels(context: Context?, size: String): Int {
        return when {
            // rpx must be checked before px because "rpx" also ends with "px"; the other order
            // would strip "10rpx" to "10r" and return 0. Example: 375rpx on a 1080-pixel-wide
            // screen gives 375 * 1080 / 750 = 540.
            size.endsWith("rpx") -> {
                val number = size.replace("rpx", "")

                try {
                    // rpx 以 750 作为屏幕宽度基准
                    (number.toFloat() * getScreenWidth(context) / 750).toInt()
                } catch (e: Exception) {
                    // Non-numeric input gives 0; if no display is found the width is 0, so every
                    // rpx value also gives 0.
                    0
                }
            }
            size.endsWith("px") -> {
                // Example: "12px" at density 3 gives 36. toInt truncates fractions toward zero.
                val number = size.replace("px", "")
                // A null context falls back to the default density, as the rpx branch also tolerates null.
                val density = getDensity(context)

                try {
                    (number.toFloat() * density).toInt()
                } catch (e: Exception) {
                    0
                }
            }
            else -> 0
        }
    }

    // 获取当前窗口的 Display
    private fun getDisplay(context: Context?): Display? {
        // Activities use their own window manager; other contexts query the window system service.
        val windowManager: WindowManager? = if (context is Activity) {
            context.windowManager
        } else {
            context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        return windowManager?.defaultDisplay
    }

    // 获取屏幕的宽度，单位为像素
    private fun getScreenWidth(context: Context?): Int {
        var screenWidth = 0
        getDisplay(context)?.let { display ->
            try {
                val point = Point()
                // Any exception here leaves the width at 0.
                display.getSize(point)
                screenWidth = point.x
            } catch (e: Exception) {}
        }
        return screenWidth
    }

    // 从字符串中提取颜色值
    fun parseColor(color: String): Long? {
        if (color.startsWith("#")) {
            var hexColor = color.replace("#", "")

            // Only 6- or 8-digit hex is accepted; 3-digit shorthand and every other length give
            // null.
            return when (hexColor.length) {
                8, 6 -> {
                    if (hexColor.length == 6) {
                        // Six digits are treated as opaque RGB by appending full alpha, so
                        // "#336699" becomes 336699FF before conversion.
                        hexColor += "FF"  // 添加 Alpha 值为 0xFF
                    }
                    // Non-hex characters make toLong throw, and runCatching turns that into null.
                    kotlin.runCatching {
                        val rgbaColor = hexColor.toLong(16)
                        rgbaToArgb(rgbaColor) // 将 RGBA 转换为 Android 的 ARGB
                    }.getOrNull()
                }
                else -> null
            }
        }
        return null
    }

    // 将 RGBA 格式转换为 Android 的 ARGB 格式
    fun rgbaToArgb(rgba: Long): Long {
        // The infix and and shl are evaluated left to right, so this is (rgba and 0xFF) shl 24,
        // which moves the trailing alpha byte to the top. Example: 0x336699FF gives alpha
        // 0xFF000000 and rgb 0x336699, so the result is 0xFF336699.
        val alpha = rgba and 0xFF shl 24
        val rgb = (rgba shr 8) and 0xFFFFFF
        return alpha or rgb
    }
}
