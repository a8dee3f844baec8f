// Stand-in for the maker's service-manager SDK (not served by any registry): the short-named
// entry point of ServiceManager that some callers use.
package com.bytedance.news.common.service.manager;

public final class d_2 {
    private d_2() {
    }

    public static <T> T a(Class<T> clazz) {
        return ServiceManager.getService(clazz);
    }

    public static <T> void a(Class<T> clazz, T service) {
        ServiceManager.registerService(clazz, service);
    }
}
