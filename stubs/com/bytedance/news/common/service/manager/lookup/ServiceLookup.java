// Stand-in for the maker's service-manager SDK (not served by any registry): finds the
// implementation of a service interface that the app declares in
// META-INF/services/<interface name> (java.util.ServiceLoader).
package com.bytedance.news.common.service.manager.lookup;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public final class ServiceLookup {
    private ServiceLookup() {
    }

    public static <T> T getService(Class<T> clazz) {
        try {
            Iterator<T> it = ServiceLoader.load(clazz, clazz.getClassLoader()).iterator();
            return it.hasNext() ? it.next() : null;
        } catch (ServiceConfigurationError e) {
            return null;
        }
    }
}
