// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): the polling path's file sync: the channels' directories come from the registered access dirs.
package com.bytedance.geckox.stages;

import com.bytedance.geckox.listener.UpdateListener;

public class ChannelSyncTask extends FileSyncTask {
    @Override
    protected void onCreate(Object... args) {
        listener = (UpdateListener) args[1];
    }
}
