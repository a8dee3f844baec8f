// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): the first stage of every update chain; hands the run's input on unchanged (the chain's listeners hang on it).
package com.bytedance.geckox.stages;

import com.bytedance.chain.Stage;

public class CoreService extends Stage<Object, Object> {
    @Override
    public Object process(Object input) {
        return input;
    }
}
