// Stand-in for the on-device ML runtime (com.ss.android.ml), which no registry serves: it keeps
// the configuration it is given and runs no model, so callers fall back to their plain algorithms.
package com.ss.android.ml.config;

import com.ss.android.ml.MlLogger;
import com.ss.android.ml.MlStateListener;

import java.util.concurrent.ExecutorService;

public class MlOptionsBuilder {
    private final Options options = new Options();

    public MlOptionsBuilder setModelFilePath(String path) { options.modelFilePath = path; return this; }
    public MlOptionsBuilder setEvaluator(ModelExistenceEvaluator e) { options.evaluator = e; return this; }
    public MlOptionsBuilder setJsonParser(ModelJsonParser p) { options.jsonParser = p; return this; }
    public MlOptionsBuilder setStateListener(MlStateListener l) { options.stateListener = l; return this; }
    public MlOptionsBuilder setLogger(MlLogger l) { options.logger = l; return this; }
    public MlOptionsBuilder setExecutor(ExecutorService e) { options.executor = e; return this; }

    public Options build() {
        return options;
    }

    public static class Options {
        public String modelFilePath;
        public ModelExistenceEvaluator evaluator;
        public ModelJsonParser jsonParser;
        public MlStateListener stateListener;
        public MlLogger logger;
        public ExecutorService executor;
    }
}
