/*
 * Maps a numeric cover-type code to a fixed pixel width and height for image requests. Each pair
 * is `density` times a base size. All pairs are built once, when the object is first used. Several
 * codes share one array instance, and that same instance is handed to every caller that asks for
 * the code.
 */
package com.bytedance.ultraman.m_discovery.utils

import android.content.Context
import android.util.Log
import com.bytedance.ultraman.app.LaunchApplication

object ImageSizes {
    private val appContext: Context = LaunchApplication.getContext()
    /**
     * Read only while the arrays below are built. Assigning it later would not rescale them. With
     * 2, size124x165 holds [248, 330].
     */
    private var density: Int = 2
    private val size32 = intArrayOf(density * 32, density * 32)
    private val size48 = intArrayOf(density * 48, density * 48)
    private val size52 = intArrayOf(density * 52, density * 52)
    private val size64 = intArrayOf(density * 64, density * 64)
    private val size94 = intArrayOf(density * 94, density * 94)
    private val size120 = intArrayOf(density * 120, density * 120)
    private val size124x165 = intArrayOf(density * 124, density * 165)
    private val size186x248 = intArrayOf(density * 186, density * 248)
    private val size375x90 = intArrayOf(density * 375, density * 90)
    private val size375x180 = intArrayOf(density * 375, density * 180)
    private val size375x211 = intArrayOf(density * 375, density * 211)
    private val size375x280 = intArrayOf(density * 375, density * 280)

    // 按封面类型返回请求的图片尺寸（宽、高），未知类型返回null
    fun getImageSize(isSwitchMode: Int): IntArray? {
        Log.e("getImageSize", "->isSwitchMode()->$isSwitchMode")
        // Codes grouped in one branch return the same array: 500 and 301 both give [128, 128]. A
        // code with no branch, such as 0, falls through the `when` and gets null.
        when(isSwitchMode) {
            200 -> return size124x165
            201 -> return size186x248
            500, 301 -> return size64
            400 -> return size52
            100, 300 -> return size32
            302 -> return size120
            101 -> return size48
            600 -> return size375x180
            601 -> return size375x90
            102 -> return size94
            700 -> return size375x211
            303 -> return size375x280
        }
        return null
    }
}
