// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): picks the patch track when the server offers a patch, else the full package.
package com.bytedance.geckox.stages;

import com.bytedance.chain.BranchStage;
import com.bytedance.geckox.model.UpdatePackage;

public class PackageTask extends BranchStage<UpdatePackage, UpdatePackage> {
    @Override
    protected String branchFor(UpdatePackage item) {
        return item.getPatch() != null ? "patch" : "full";
    }
}
