/*
 * Builds and tracks the extensions attached to one WebxContext. The owner passed in must itself be
 * a ContextItem and becomes the first entry of contextItems; each attached extension is appended
 * after it and recorded by class in extensionRefs. Attaching gives an extension its context, runs
 * the initializers, registers it, then links it to this manager. The create dispatch comes
 * afterwards, either from initExtensions for the whole list or from addExtensions for each
 * extension.
 */
package com.bytedance.webx.extension;

import androidx.annotation.Nullable;

import com.bytedance.webx.Extension;
import com.bytedance.webx.ExtensionLifecycle;
import com.bytedance.webx.WebxContext;
import com.bytedance.p.context.ExtendableContextOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ExtensionManager implements ExtensionHost {

    private WebxContext context;

    private ExtendableContextOwner rootItem;

    /**
     * Shared sentinel so that ownerRef is never null; get() on it returns null.
     */
    private static final WeakReference<Object> emptyRef = new WeakReference<>(null);
    private WeakReference<Object> ownerRef = emptyRef;

    private boolean debugEnabled = false;

    private ArrayList<com.bytedance.webx.extension.ContextItem> contextItems = new ArrayList<>();
    /**
     * Weak references keyed by extension class; in this class only the keys are read, to detect a
     * class that is already attached.
     */
    private HashMap<Class, WeakReference<com.bytedance.webx.extension.ContextItem>> extensionRefs = new HashMap<>();

    @Nullable
    private Set<WebxContext.ExtensionInitializer> globalInitializers;

    @Nullable
    private HashMap<Class<? extends Extension>,WebxContext.ExtensionInitializer> classInitializers;

    private Map<String, TreeMap<Integer, com.bytedance.webx.service.ServiceProvider>> serviceMap;

    public ExtensionManager(WebxContext context, ExtendableContextOwner owner) {
        this.context = context;
        this.rootItem = owner;
        // Anything else is rejected with an Error, since getRootItem casts rootItem to
        // ContextItem.
        if (rootItem instanceof com.bytedance.webx.extension.ContextItem) {
            contextItems.add((com.bytedance.webx.extension.ContextItem) rootItem);
        } else {
            throw new Error("! extendable instanceof IContextItem");
        }
    }

    private void registerContextItem(Class<? extends Extension> extensionClass, com.bytedance.webx.extension.ContextItem contextItem) {
        contextItems.add(contextItem);
        // A second registration of the same class replaces its map entry but adds another list
        // entry.
        extensionRefs.put(extensionClass, new WeakReference<com.bytedance.webx.extension.ContextItem>(contextItem));
    }

    @Override
    public void setServiceMap(Map<String, TreeMap<Integer, com.bytedance.webx.service.ServiceProvider>> serviceMap) {
        this.serviceMap = serviceMap;
    }

    @Override
    public Map<String, TreeMap<Integer, com.bytedance.webx.service.ServiceProvider>> getServiceMap() {
        return serviceMap;
    }

    @Override
    public com.bytedance.webx.extension.ContextItem getRootItem() {
        return (com.bytedance.webx.extension.ContextItem) rootItem;
    }

    @Override
    public Iterator<com.bytedance.webx.extension.ContextItem> iterateContextItems() {
        return contextItems.iterator();
    }

    @Override
    public WebxContext getContext() {
        return context;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void initExtensions(LinkedHashSet<Class<? extends Extension>> extensionClasses) {
        if (extensionClasses != null) {
            Extension extension;
            for (Class<? extends Extension> extensionClass : extensionClasses) {
                // A null instance aborts with an Error; classes attached before it stay registered
                // but get no create dispatch.
                extension = (Extension) com.bytedance.webx.util.ExtensionFactory.createInstance(extensionClass);
                if (extension == null) {
                    throw new Error("extension init fail: " + extensionClass);
                }
                attachExtension(extensionClass, extension);
            }
        }

        // Iterates a copy, so contextItems can grow during create callbacks without a
        // ConcurrentModificationException; the root item is skipped unless it is itself an
        // Extension.
        for (com.bytedance.webx.extension.ContextItem c : new ArrayList<>(contextItems)) {
            if (c instanceof Extension) {
                ExtensionLifecycle.dispatchCreate((Extension) c);
            }
        }
    }

    /**
     * add extensions to Context
     */
    public void addExtensions(Extension... extensions) {

        if (extensions == null) {
            return;
        }

        for (Extension extension : extensions) {
            Class cls = extension.getClass();

            // 检查是否已经 attach 到当前 context

            if (isRegistered(cls)) {
                return;
            }

            attachExtension(cls, extension);

            // Unlike initExtensions, each extension here gets its create dispatch right after
            // attaching.
            ExtensionLifecycle.dispatchCreate(extension);
        }

    }

    private void attachExtension(Class<? extends Extension> extensionClass, Extension extension) {

        // The context is set first, so the initializers below can already read it.
        extension.setContext(context);

        // init with global initializers
        if (context.initializers != null) {
            // Initializers run in this order: the context's global set, then the context's set for
            // this exact class, then this manager's global set, then its single class initializer.
            // Lookups by class match the exact key, not subclasses.
            for (WebxContext.ExtensionInitializer initializer : context.initializers) {
                initializer.init(extension);
            }
        }

        // init with exclusive initializers
        if (context.exclusiveInitializers != null) {
            LinkedHashSet<WebxContext.ExtensionInitializer> exclusiveInitializers = context.exclusiveInitializers.get(extensionClass);
            if (exclusiveInitializers != null) {
                for (WebxContext.ExtensionInitializer initializer : exclusiveInitializers) {
                    initializer.init(extension);
                }
            }
        }

        if (globalInitializers != null) {
            for (WebxContext.ExtensionInitializer initializer : globalInitializers) {
                initializer.init(extension);
            }
        }

        if (classInitializers != null) {
            WebxContext.ExtensionInitializer initializer = classInitializers.get(extensionClass);
            if (initializer != null) {
                initializer.init(extension);
            }
        }

        // Registration comes after initialization, so isRegistered reports false for this class
        // while its initializers run.
        registerContextItem(extensionClass, (com.bytedance.webx.extension.ContextItem) extension);

        extension.setExtensionManager(this);
    }




    private boolean isRegistered(Class<? extends Extension> cls) {
        return extensionRefs.containsKey(cls);
    }

}
