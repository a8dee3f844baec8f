package com.bytedance.ultraman.i_home.event

/** Sticky event: the discover tab's title changed to [tabName]. */
class TabNameEvent(val tabName: String?)
