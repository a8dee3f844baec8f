/*
 * Reads a host's service map, where each name maps to its providers ordered by integer priority,
 * and walks it from highest to lowest: the two-argument find gives the top, the three-argument one
 * the provider just below current. A TreeMap key holds one provider, so two providers of a name
 * never share a priority in the map.
 */
package com.bytedance.webx.service;

import com.bytedance.webx.extension.ExtensionHost;

import java.util.Map;
import java.util.TreeMap;

/** Finds the providers of a service name in an extension host, highest priority first. */
public final class ServiceLookup {
    private ServiceLookup() {
    }

    /** The highest-priority provider of name, or null (no host, no providers). */
    public static ServiceProvider find(ExtensionHost host, String name) {
        TreeMap<Integer, ServiceProvider> providers = providers(host, name);
        if (providers == null || providers.isEmpty()) {
            return null;
        }
        return providers.lastEntry().getValue();
    }

    /** The provider of name that comes after current (the next lower priority), or null. */
    public static ServiceProvider find(ExtensionHost host, ServiceProvider current, String name) {
        TreeMap<Integer, ServiceProvider> providers = providers(host, name);
        if (providers == null || current == null) {
            return null;
        }
        // lowerEntry is strictly lower: with priorities 10, 5 and 0, a current at 10 gives 5, and
        // one at 0 gives null.
        Map.Entry<Integer, ServiceProvider> next = providers.lowerEntry(current.getPriority());
        return next == null ? null : next.getValue();
    }

    private static TreeMap<Integer, ServiceProvider> providers(ExtensionHost host, String name) {
        if (host == null || host.getServiceMap() == null) {
            return null;
        }
        return host.getServiceMap().get(name);
    }
}
