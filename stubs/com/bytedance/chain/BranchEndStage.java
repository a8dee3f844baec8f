// Stand-in for the chain library's end-of-track marker (com.bytedance.chain.BranchEndStage): hands
// the track's last output on to the stages after the branch unchanged.
package com.bytedance.chain;

public class BranchEndStage extends Stage<Object, Object> {
    @Override
    public Object process(Object input) {
        return input;
    }
}
