package com.bytedance.ies.lynx.lynx_adapter.wrapper

/** A component's layout node (measures its content, e.g. text) where it lays out itself. */
open class ShadowNodeWrapper
