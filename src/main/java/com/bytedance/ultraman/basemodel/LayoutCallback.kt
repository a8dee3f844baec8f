package com.bytedance.ultraman.basemodel

/**
 * Told when a feed item's video views have been sized to the video (ScreenAdapter.bindLayout);
 * the sizing passes it along, no caller implements a member yet.
 */
interface LayoutCallback
