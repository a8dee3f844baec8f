/*
 * Holds one WebxContext and lazily builds an ExtensionManager over itself in that context; the
 * nested container class repeats the same pattern for each container. createContainer goes through
 * createContainerOfType, which asks the overridable newContainer for an instance and then passes
 * the factory's context on to extendable ones. Swapping the context drops the cached manager, so a
 * manager is always built from the context current at its first request.
 */
package com.bytedance.webx.context.extension.base;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.p.context.ExtendableContextOwner;
import com.bytedance.webx.Container;
import com.bytedance.webx.WebxContext;
import com.bytedance.webx.extension.ContextItem;
import com.bytedance.webx.extension.ExtensionManager;

/**
 * Makes containers. The factory is extendable itself: extensions attached to its
 * ExtensionManager can take over container creation (see ExtensionContainerFactory).
 * newContainer makes a container of the given type through its (Context) constructor, or an
 * ExtendableContainer without a type; createContainerOfType / createContainer hand each new
 * extendable container an ExtensionManager of its own in the factory's WebxContext.
 */
public abstract class BaseContainerFactory implements ExtendableContextOwner, ContextItem {
    private WebxContext webxContext = new WebxContext.Builder("default").build();
    private ExtensionManager extendableContext;

    @Override
    public void setContainerListener(WebxContext listener) {
        webxContext = listener;
        // Dropping the manager makes the next getExtendableContext build a new one over the new
        // context; the old manager is no longer returned from here.
        extendableContext = null;
    }

    public WebxContext getWebxContext() {
        return webxContext;
    }

    @Override
    public synchronized ExtensionManager getExtendableContext() {
        if (extendableContext == null) {
            extendableContext = new ExtensionManager(webxContext, this);
        }
        return extendableContext;
    }

    public <T extends Container> T createContainerOfType(Context context, @Nullable Class<T> type) {
        T container = newContainer(context, type);
        // Subclasses of ExtendableContainer match too; any other Container is returned without a
        // context.
        if (container instanceof ExtendableContainer) {
            ((ExtendableContainer) container).setContainerListener(webxContext);
        }
        return container;
    }

    public ExtendableContainer createContainer(Context contextOrApplication) {
        return createContainerOfType(contextOrApplication, ExtendableContainer.class);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Container> T newContainer(Context contextOrApplication, @Nullable Class<T> type) {
        // Only a null type or exactly ExtendableContainer skips reflection. A subclass needs a
        // public constructor taking a Context, since getConstructor sees public ones only: a
        // subclass with just a no-argument constructor fails with NoSuchMethodException, rethrown
        // below as IllegalArgumentException.
        if (type == null || type == ExtendableContainer.class) {
            return (T) new ExtendableContainer(contextOrApplication);
        }
        try {
            return type.getConstructor(Context.class).newInstance(contextOrApplication);
        } catch (ReflectiveOperationException e) {
            // A constructor that throws also ends here, wrapped in InvocationTargetException.
            throw new IllegalArgumentException("cannot make a container of " + type, e);
        }
    }

    /** A container that extensions can be attached to, through its own ExtensionManager. */
    public static class ExtendableContainer implements Container, ExtendableContextOwner, ContextItem {
        private final Context context;
        private WebxContext webxContext = new WebxContext.Builder("default").build();
        private ExtensionManager extendableContext;

        public ExtendableContainer(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        @Override
        public void setContainerListener(WebxContext listener) {
            webxContext = listener;
            // As in the factory, the next getExtendableContext builds a fresh manager in the newly
            // set context.
            extendableContext = null;
        }

        @Override
        public synchronized ExtensionManager getExtendableContext() {
            if (extendableContext == null) {
                extendableContext = new ExtensionManager(webxContext, this);
            }
            return extendableContext;
        }
    }
}
