/*
 * Contract for objects that take a WebxContext listener and expose the ExtensionManager they hold.
 */
package com.bytedance.p.context;

import com.bytedance.webx.WebxContext;
import com.bytedance.webx.extension.ExtensionManager;

public interface ExtendableContextOwner {
    void setContainerListener(WebxContext listener);
    /**
     * 返回该对象持有的ExtensionManager。
     */
    ExtensionManager getExtendableContext();
}
