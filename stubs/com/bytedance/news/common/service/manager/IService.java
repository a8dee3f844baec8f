// Stand-in for the maker's service-manager SDK (not served by any registry): the marker
// interface of services that ServiceManager hands out.
package com.bytedance.news.common.service.manager;

public interface IService {
}
