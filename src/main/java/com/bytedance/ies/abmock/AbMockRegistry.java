/*
 * Keeps the primary mock handler, which answers both enabled checks and receives the values the
 * readers record. It also holds a separate fallback handler that AbMockManager's client-experiment
 * lookup consults.
 */
package com.bytedance.ies.abmock;

import com.bytedance.ies.abmock.datacenter.mock.MockDataProvider;

/**
 * Singleton holding the handlers; until a mock handler is set, mocks and the data center are off.
 */
public class AbMockRegistry {

    private static volatile AbMockRegistry instance;

    private AbMockRegistry() {
    }

    private AbProvider provider = new DefaultAbProvider();
    private MockHandler mockHandler;
    private MockHandler fallbackHandler;
    private Boolean abEnabled;
    private Boolean mockEnabled;

    public static AbMockRegistry getInstance() {
        if (instance == null) {
            synchronized (AbMockRegistry.class) {
                if (instance == null) {
                    instance = new AbMockRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * A null cached flag means the handler has not been asked yet. Without a handler this returns
     * false and caches nothing.
     */
    public boolean isAbEnabled() {
        if (mockHandler == null) {
            return false;
        }
        if (abEnabled == null) {
            abEnabled = mockHandler.isEnabled();
        }
        return abEnabled;
    }

    /**
     * Caches isReady the same way; this is the flag that sends both readers down the mock path.
     */
    public boolean isMockEnabled() {
        if (mockHandler == null) {
            return false;
        }
        if (mockEnabled == null) {
            mockEnabled = mockHandler.isReady();
        }

        return mockEnabled;
    }

    public MockDataProvider getDataCenterProvider() {
        return mockHandler == null ? null : mockHandler.getMockProvider();
    }

    /** Sets the handler the enabled checks ask (answers are cached from then on). */
    public void setMockHandler(MockHandler mockHandler) {
        // Clearing both cached answers makes the next checks ask the new handler.
        this.mockHandler = mockHandler;
        this.abEnabled = null;
        this.mockEnabled = null;
    }

    public void setFallbackHandler(MockHandler fallbackHandler) {
        this.fallbackHandler = fallbackHandler;
    }

    public MockHandler getFallbackHandler() {
        return fallbackHandler;
    }

    /**
     * Package-private recording hook; with no primary handler the value is dropped.
     */
    void saveData(String key, Object value, String type) {
        if (mockHandler != null) {
            mockHandler.save(key, value, type);
        }
    }
}
