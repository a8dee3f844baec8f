// Stands in for the A/B SDK's mock data provider interface: mock values by key; no registry serves it.
package com.bytedance.ies.abmock.datacenter.mock;

public interface MockDataProvider {
    boolean isEnabled();

    Object getMockValue(String key);
}
