// Stand-in for the chain library's stage (com.bytedance.chain.Stage): one step of a processing
// chain that turns an input of type I into an output of type O. A stage is made fresh for each
// run from its StageSpec (no-argument constructor), then handed the spec's arguments.
package com.bytedance.chain;

public abstract class Stage<I, O> {
    private Chain<?> chain;

    final void attach(Chain<?> chain, Object[] args) {
        this.chain = chain;
        onCreate(args);
    }

    /** The spec's arguments, in the order StageSpec.Builder.args was given them. */
    protected void onCreate(Object... args) {
    }

    /** The chain this stage runs in: earlier stages' inputs and outputs, the extras. */
    protected Chain<?> getChain() {
        return chain;
    }

    public abstract O process(I input) throws Exception;
}
