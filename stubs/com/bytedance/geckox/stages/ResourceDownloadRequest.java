// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): the patch's download request: its first url with the package.
package com.bytedance.geckox.stages;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.chain.Stage;
import com.bytedance.geckox.model.UpdatePackage;

public class ResourceDownloadRequest extends Stage<UpdatePackage, Pair<Uri, UpdatePackage>> {
    @Override
    protected void onCreate(Object... args) {
        if (args.length > 0 && args[0] instanceof Boolean) {
            getChain().getExtras().put(StageSupport.EXTRA_RETRY, args[0]);
        }
    }

    @Override
    public Pair<Uri, UpdatePackage> process(UpdatePackage input) throws Exception {
        return StageSupport.request(input.getPatch(), input);
    }
}
