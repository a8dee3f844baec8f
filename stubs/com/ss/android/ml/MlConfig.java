// Stand-in for the on-device ML runtime (com.ss.android.ml), which no registry serves: it keeps
// the configuration it is given and runs no model, so callers fall back to their plain algorithms.
package com.ss.android.ml;

/** Model and network description handed to an {@link MlEngine}. */
public interface MlConfig {
    default String getModelName() { return null; }
    default String getModelVersion() { return null; }
    default boolean isModelEnabled() { return false; }
    default String getModelUrl() { return null; }
    default String getIspName() { return null; }
    default String getEnvironment() { return null; }
    default boolean isVpnActive() { return false; }
    default String getRegion() { return null; }
}
