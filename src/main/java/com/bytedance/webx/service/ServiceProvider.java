/*
 * Stores, through attach, the manager, the extended object and the priority that ServiceLookup
 * orders providers by. Before attach the manager and extended object are null and the priority is
 * 0.
 */
package com.bytedance.webx.service;

import com.bytedance.webx.extension.ExtensionManager;

/**
 * A service an extension provides under a name (Extension.registerService). F is the type of the
 * extended object (the manager's root item), which the provider's chain ends at.
 */
public abstract class ServiceProvider<F> {
    private ExtensionManager extensionManager;
    private Object factory;
    private int priority;

    public void attach(ExtensionManager manager, Object extended, int priority) {
        this.extensionManager = manager;
        this.factory = extended;
        this.priority = priority;
    }

    public ExtensionManager getExtensionManager() {
        return extensionManager;
    }

    @SuppressWarnings("unchecked")
    public F getFactory() {
        // Unchecked: the object is only checked against F where the caller uses the result, which
        // then throws ClassCastException on a mismatch.
        return (F) factory;
    }

    public int getPriority() {
        return priority;
    }
}
