// Stand-in for the chain library's stage listener (com.bytedance.chain.listener.StageListener):
// told when a stage of a chain starts, ends or fails.
package com.bytedance.chain.listener;

public interface StageListener {
}
