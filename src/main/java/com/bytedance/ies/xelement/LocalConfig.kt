package com.bytedance.ies.xelement

/** The host's localization of the x-elements (made per context by LocalConfigHolder's factory). */
interface LocalConfig
