/*
 * Collects, through Builder, a name and two groups of initializers: ones for any extension and
 * ones keyed by an extension class. build() hands the builder's own sets and map to the context,
 * not copies, so an initializer added to the builder later also shows in every context it built.
 * Each set keeps the order initializers were added in and holds a given initializer instance only
 * once.
 */
package com.bytedance.webx;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * The web environment a set of containers share: the initializers run on every extension attached
 * in it (initializers), and those for one extension class (exclusiveInitializers). Built with
 * {@link Builder}.
 */
public class WebxContext {
    public final String name;
    public final LinkedHashSet<ExtensionInitializer> initializers;
    public final HashMap<Class<? extends Extension>, LinkedHashSet<ExtensionInitializer>> exclusiveInitializers;

    private WebxContext(Builder builder) {
        name = builder.name;
        initializers = builder.initializers;
        exclusiveInitializers = builder.exclusiveInitializers;
    }

    /** Set up an extension just attached, before its onCreate. */
    public interface ExtensionInitializer {
        void init(Extension extension);
    }

    public static final class Builder {
        private final String name;
        private final LinkedHashSet<ExtensionInitializer> initializers = new LinkedHashSet<>();
        private final HashMap<Class<? extends Extension>, LinkedHashSet<ExtensionInitializer>> exclusiveInitializers = new HashMap<>();

        public Builder(String name) {
            this.name = name;
        }

        public Builder addInitializer(ExtensionInitializer initializer) {
            initializers.add(initializer);
            return this;
        }

        /**
         * The set for a class is made on its first initializer, and later calls for that class add
         * to it: two calls for one class give one entry holding both, in call order.
         */
        public Builder addInitializer(Class<? extends Extension> extensionClass, ExtensionInitializer initializer) {
            LinkedHashSet<ExtensionInitializer> set = exclusiveInitializers.get(extensionClass);
            if (set == null) {
                set = new LinkedHashSet<>();
                exclusiveInitializers.put(extensionClass, set);
            }
            set.add(initializer);
            return this;
        }

        public WebxContext build() {
            return new WebxContext(this);
        }
    }
}
