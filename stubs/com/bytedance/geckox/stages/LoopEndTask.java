// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): marks the end of the polling check; hands the packages on.
package com.bytedance.geckox.stages;

import com.bytedance.chain.Stage;

public class LoopEndTask extends Stage<Object, Object> {
    @Override
    public Object process(Object input) {
        return input;
    }
}
