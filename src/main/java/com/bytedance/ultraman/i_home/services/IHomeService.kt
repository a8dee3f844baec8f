package com.bytedance.ultraman.i_home.services

import androidx.fragment.app.FragmentActivity

/** What other parts ask of the main screen. */
interface IHomeService {
    /** Brings [activity]'s main screen to the home tab's recommend feed. */
    fun openHomeRecommendFeed(activity: FragmentActivity?)
}
