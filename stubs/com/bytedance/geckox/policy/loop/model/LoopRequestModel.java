// Stand-in for the offline-package SDK's polling request (com.bytedance.geckox.policy.loop.model
// .LoopRequestModel): the channels of one access key a poll asks about.
package com.bytedance.geckox.policy.loop.model;

import java.util.List;

public class LoopRequestModel {
    public List<String> channels;
}
