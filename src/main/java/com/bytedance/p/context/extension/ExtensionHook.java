/*
 * A Hook subtype with no members, implemented by ExtensionContainerBase.
 */
package com.bytedance.p.context.extension;

import com.bytedance.webx.Hook;

public interface ExtensionHook extends Hook {}
