/*
 * Holds the WebxContext and the owning ExtensionManager, both set from outside; registerService
 * throws unless the manager is set. Services live in the manager's map from name to a TreeMap
 * ordered by priority, and this class creates both maps lazily on first registration. The created
 * flag is package-private, so only ExtensionLifecycle in this package sets it.
 */
package com.bytedance.webx;

import com.bytedance.webx.extension.ContextItem;
import com.bytedance.webx.extension.ExtensionManager;
import com.bytedance.webx.service.ServiceProvider;

import java.util.Map;
import java.util.TreeMap;

/**
 * An extension attached to an extendable object's ExtensionManager. onCreate runs once after it
 * is attached (ExtensionLifecycle); there it registers the services it provides.
 */
public abstract class Extension implements ContextItem {
    private WebxContext context;
    private ExtensionManager extensionManager;
    boolean created;

    public void setContext(WebxContext context) {
        this.context = context;
    }

    public WebxContext getContext() {
        return context;
    }

    public void setExtensionManager(ExtensionManager extensionManager) {
        this.extensionManager = extensionManager;
    }

    public ExtensionManager getExtensionManager() {
        return extensionManager;
    }

    protected void onCreate() {
    }

    /**
     * Offers provider under name. Of several providers of one name, the highest priority is found
     * first; each then hands on to the next lower one (ServiceLookup).
     */
    protected void registerService(String name, ServiceProvider<?> provider, int priority) {
        ExtensionManager manager = extensionManager;
        if (manager == null) {
            throw new IllegalStateException("extension is not attached");
        }
        Map<String, TreeMap<Integer, ServiceProvider>> map = manager.getServiceMap();
        if (map == null) {
            map = new java.util.HashMap<>();
            manager.setServiceMap(map);
        }
        // TreeMap orders ascending, so the highest priority is the last key: providers at 5 and 10
        // give keys 5, 10, with 10 found first.
        TreeMap<Integer, ServiceProvider> providers = map.get(name);
        if (providers == null) {
            providers = new TreeMap<>();
            map.put(name, providers);
        }
        // attach runs before the put, so the provider knows its manager, root item and priority
        // once it can be found. A second provider with the same name and priority replaces the
        // first in the map.
        provider.attach(manager, manager.getRootItem(), priority);
        providers.put(priority, provider);
    }
}
