package com.bytedance.ies.bullet.kit.lynx

/** What the app adds to the Lynx kit: its element behaviours, by tag name. */
interface LynxKitDelegates {
    fun getBehaviorTags(): List<String>
}
