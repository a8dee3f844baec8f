// Stand-in for the chain library's stage (com.bytedance.chain.Stage): one step of a processing
// chain that turns an input of type I into an output of type O.
package com.bytedance.chain;

public abstract class Stage<I, O> {
    public abstract O process(I input) throws Exception;
}
