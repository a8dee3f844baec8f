/*
 * Stores update listeners per access key and channel in two nested concurrent maps, each channel
 * holding a synchronized list. addListener and removeListeners are synchronized on the manager, so
 * adding and removing do not interleave. getListeners reads without that lock and hands out the
 * live list rather than a copy.
 */
package com.bytedance.geckox.listener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerManager {
    /**
     * Outer key is the access key; the inner map goes from channel to its listener list.
     */
    private static Map<String, Map<String, List<UpdateListener>>> listenerMap;//accessKey与其频道对应的监听器列表的对应关系
    private static ListenerManager instance;

    private ListenerManager() {
        listenerMap = new ConcurrentHashMap<>();
    }

    public static ListenerManager getInstance() {
        if (instance == null) {
            synchronized (ListenerManager.class) {
                if (instance == null) {
                    instance = new ListenerManager();
                }
            }
        }

        return instance;
    }

    /**
     * 添加channel响应监听器
     */
    public synchronized void addListener(String accessKey, String channel, UpdateListener listener) {
        // Missing levels are created here and written back below; writing back an existing map or
        // list only replaces it with itself.
        Map<String, List<UpdateListener>> map = listenerMap.get(accessKey);

        List<UpdateListener> listenerList;
        if (map != null) {
            listenerList = map.get(channel);
            if (listenerList == null) {
                listenerList = Collections.synchronizedList(new ArrayList<UpdateListener>());
            }
        } else {
            map = new ConcurrentHashMap<>();
            listenerList = Collections.synchronizedList(new ArrayList<UpdateListener>());
        }
        // No duplicate check: adding the same listener twice puts it in the list twice.
        listenerList.add(listener);

        map.put(channel, listenerList);
        listenerMap.put(accessKey, map);
    }

    public List<UpdateListener> getListeners(String accessKey, String channel) {
        Map<String, List<UpdateListener>> map = listenerMap.get(accessKey);

        if (map != null) {
            // Null when nothing was registered for this channel or this access key.
            return map.get(channel);
        }
        return null;
    }

    /**
     * 移除channel响应监听器列表
     */
    public synchronized List<UpdateListener> removeListeners(String accessKey, String channel) {
        Map<String, List<UpdateListener>> map = listenerMap.get(accessKey);

        if (map != null) {
            // The whole channel list is dropped and returned; the inner map for the access key
            // stays, even when it ends up empty.
            return map.remove(channel);
        }
        return null;
    }
}
