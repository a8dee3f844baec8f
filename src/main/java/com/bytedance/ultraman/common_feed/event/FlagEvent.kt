package com.bytedance.ultraman.common_feed.event

/** A volume key was pressed: [flag] is true for volume up, false for volume down. */
class FlagEvent(val flag: Boolean)
