/*
 * Host-supplied hooks: isReady drives isMockEnabled, isEnabled drives isAbEnabled, plus a mock
 * source and a store for recorded reads.
 */
package com.bytedance.ies.abmock;

import androidx.annotation.Nullable;

import com.bytedance.ies.abmock.datacenter.mock.MockDataProvider;

public interface MockHandler {
    boolean isReady();

    boolean isEnabled();

    @Nullable
    MockDataProvider getMockProvider();

    // mock data store
    void save(String key, Object value, String type);
}
