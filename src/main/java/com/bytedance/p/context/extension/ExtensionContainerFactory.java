/*
 * Creates containers by first offering each request to an extension provider found in the
 * ExtensionManager, falling back to BaseContainerFactory when extensions are switched off or none
 * is registered. Each provider is an ExtensionContainerBase that can hand the call to another
 * provider looked up relative to itself, and when none matches it reaches the base implementation
 * through the factory's private helpers. Calls to the first provider are bracketed by enter and
 * exit on the current thread's ScopeStack.
 */
package com.bytedance.p.context.extension;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.webx.Container;
import com.bytedance.p.context.ContainerScopes;
import com.bytedance.webx.context.extension.base.BaseContainerFactory;
import com.bytedance.webx.service.ServiceLookup;
import com.bytedance.webx.service.ServiceProvider;

/**
 * 通过Factory新建Container时，先交给已注册的扩展处理，没有扩展时使用默认实现。
 */
public class ExtensionContainerFactory extends BaseContainerFactory {

    @Override
    public <T extends Container> T createContainerOfType(Context context, @Nullable Class<T> type) {
        // When the switch is off, no lookup happens and the base factory builds the container.
        if (!ExtensionSwitch.isEnabled()) {
            return super.createContainerOfType(context, type);
        }

        // createContainerOfType and createContainer both look up the key createContainer, so one
        // provider serves both.
        ServiceProvider service = ServiceLookup.find(getExtendableContext(), "createContainer");

        // A null result or a provider of another type falls through to the base implementation
        // below.
        if (service instanceof ExtensionContainerBase) {
            // 调用扩展期间标记作用域。
            ContainerScopes.scopeStacks.get().enter();
            T container = ((ExtensionContainerBase) service).createContainerOfType(context, type);
            ContainerScopes.scopeStacks.get().exit();
            return container;
        }

        return super.createContainerOfType(context, type);
    }

    /**
     * Lets ExtensionContainerBase reach the base implementation directly; calling the public
     * override instead would redo the lookup and start the provider chain over.
     */
    private <T extends Container> T createContainerDefault(Context context, @Nullable Class<T> type) {
        return super.createContainerOfType(context, type);
    }

    @Override
    public ExtendableContainer createContainer(Context contextOrApplication) {
        if (!ExtensionSwitch.isEnabled()) {
            return super.createContainer(contextOrApplication);
        }

        ServiceProvider service = ServiceLookup.find(getExtendableContext(), "createContainer");

        if (service instanceof ExtensionContainerBase) {
            ContainerScopes.scopeStacks.get().enter();
            ExtendableContainer container = ((ExtensionContainerBase) service).createContainer(contextOrApplication);
            ContainerScopes.scopeStacks.get().exit();
            return container;
        }

        return super.createContainer(contextOrApplication);
    }

    private ExtendableContainer createBaseContainer(Context contextOrApplication) {
        return super.createContainer(contextOrApplication);
    }

    @Override
    protected <T extends Container> T newContainer(Context contextOrApplication, @Nullable Class<T> type) {
        if (!ExtensionSwitch.isEnabled()) {
            return super.newContainer(contextOrApplication, type);
        }

        // Uses its own key, so providers for newContainer are registered separately from
        // createContainer ones.
        ServiceProvider service = ServiceLookup.find(getExtendableContext(), "newContainer");

        if (service instanceof ExtensionContainerBase) {
            ContainerScopes.scopeStacks.get().enter();
            T container = ((ExtensionContainerBase)service).newContainer(contextOrApplication, type);
            ContainerScopes.scopeStacks.get().exit();
            return container;
        }

        return super.newContainer(contextOrApplication, type);
    }

    private <T extends Container> T newBaseContainer(Context contextOrApplication, @Nullable Class<T> type) {
        return super.newContainer(contextOrApplication, type);
    }

    /**
     * Base for extension providers; each method defers to a provider found relative to this one
     * under the same key, or else to the base factory.
     */
    public static abstract class ExtensionContainerBase extends ServiceProvider<ExtensionContainerFactory> implements ExtensionHook {

        public <T extends Container> T createContainerOfType(Context contextOrApplication, @Nullable Class<T> type) {
            // The lookup is made relative to this provider; a matching ExtensionContainerBase
            // receives the call instead of the base factory.
            ServiceProvider service = ServiceLookup.find(getExtensionManager(), this, "createContainer");

            if (service instanceof ExtensionContainerBase) {
                return  ((ExtensionContainerBase) service).createContainerOfType(contextOrApplication, type);
            }

            // getFactory must return an ExtensionContainerFactory, or this cast throws
            // ClassCastException.
            return ((ExtensionContainerFactory)getFactory()).createContainerDefault(contextOrApplication, type);
        };

        public ExtendableContainer createContainer(Context contextOrApplication) {
            ServiceProvider service = ServiceLookup.find(getExtensionManager(), this, "createContainer");

            if (service instanceof ExtensionContainerBase) {
                return ((ExtensionContainerBase) service).createContainer(contextOrApplication);
            }

            return ((ExtensionContainerFactory)getFactory()).createBaseContainer(contextOrApplication);
        }

        protected <T extends Container> T newContainer(Context contextOrApplication, @Nullable Class<T> type) {
            // Relays under the newContainer key and ends in newBaseContainer when no provider
            // matches.
            ServiceProvider service = ServiceLookup.find(getExtensionManager(), this, "newContainer");

            if (service instanceof ExtensionContainerBase) {
                return  ((ExtensionContainerBase) service).newContainer(contextOrApplication, type);
            }

            return ((ExtensionContainerFactory)getFactory()).newBaseContainer(contextOrApplication, type);
        }

    };
}
