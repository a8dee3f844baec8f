// Stand-in for the chain library's composite listener
// (com.bytedance.chain.listener.CompositeStageListener): the given listeners (nulls skipped) told
// as one, in the given order.
package com.bytedance.chain.listener;

public class CompositeStageListener extends StageListenerGroup {
    public CompositeStageListener(StageListener... listeners) {
        for (StageListener listener : listeners) {
            add(listener);
        }
    }
}
