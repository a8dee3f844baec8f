// Stand-in for the offline-package SDK's polling interval (com.bytedance.geckox.policy.loop.model
// .LoopInterval): the level a polled channel is checked at.
package com.bytedance.geckox.policy.loop.model;

public class LoopInterval {
    public enum Level {
        LV_1, LV_2, LV_3
    }
}
