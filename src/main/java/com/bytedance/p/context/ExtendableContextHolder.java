/*
 * Plain mutable holder for an ExtensionManager, which stays null until setExtendableContext is
 * called; subclasses can read the protected field directly.
 */
package com.bytedance.p.context;

import com.bytedance.webx.extension.ExtensionManager;

/**
 * 持有ExtensionManager的引用。
 */
public class ExtendableContextHolder {
    protected ExtensionManager extendableContext;

    public void setExtendableContext(ExtensionManager extendableContext) {
        this.extendableContext = extendableContext;
    }

    public ExtensionManager getExtendableContext() {
        return extendableContext;
    }
}
