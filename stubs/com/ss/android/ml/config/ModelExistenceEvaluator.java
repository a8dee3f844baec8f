// Stand-in for the on-device ML runtime (com.ss.android.ml), which no registry serves: it keeps
// the configuration it is given and runs no model, so callers fall back to their plain algorithms.
package com.ss.android.ml.config;

public interface ModelExistenceEvaluator {
    boolean evaluate(String modelName, String modelVersion, String dateBase);
}
