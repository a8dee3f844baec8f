// Stand-in for the chain library's stage listener (com.bytedance.chain.listener.StageListener):
// told when a stage is entered and starts (onEnter, onProceed), produced its output (onEnd),
// threw (onException), when the chain after it failed (onFailure) or got through (onChainEnd).
// Every callback does nothing by default.
package com.bytedance.chain.listener;

import com.bytedance.chain.Chain;
import com.bytedance.chain.Stage;

public abstract class StageListener {
    public <T> void onEnter(Chain<T> task, Stage taskContext) {
    }

    public <T> void onProceed(Chain<T> task, Stage taskContext) {
    }

    public <T> void onEnd(Chain<T> task, Stage taskContext) {
    }

    public <T> void onException(Chain<T> task, Stage taskContext, Throwable error) {
    }

    public <T> void onFailure(Chain<T> task, Stage taskContext, Throwable error) {
    }

    public <T> void onChainEnd(Chain<T> task, Stage taskContext) {
    }
}
