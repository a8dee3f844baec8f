/*
 * Exposes what extensions share: a map from string keys to providers sorted by integer key, the
 * root context item, an iterator over all context items, and the WebxContext.
 */
package com.bytedance.webx.extension;

import com.bytedance.webx.WebxContext;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public interface ExtensionHost {
    public Map<String, TreeMap<Integer, com.bytedance.webx.service.ServiceProvider>> getServiceMap();

    public void setServiceMap(Map<String, TreeMap<Integer, com.bytedance.webx.service.ServiceProvider>> serviceMap);

    public com.bytedance.webx.extension.ContextItem getRootItem();

    public Iterator<com.bytedance.webx.extension.ContextItem> iterateContextItems();

    public WebxContext getContext();
}
