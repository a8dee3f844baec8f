// Stand-in for the maker's service-manager SDK (not served by any registry): makes a service on
// its first lookup.
package com.bytedance.news.common.service.manager;

public interface ServiceCreator<T> {
    T create();
}
