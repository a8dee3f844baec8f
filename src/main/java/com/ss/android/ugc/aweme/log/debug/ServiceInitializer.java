/*
 * Each implementation adds its services when init is called.
 */
package com.ss.android.ugc.aweme.log.debug;

/**
 * Registers one group of services in {@link ServiceManager}; run once at start-up.
 */
public interface ServiceInitializer {
    void init();
}
