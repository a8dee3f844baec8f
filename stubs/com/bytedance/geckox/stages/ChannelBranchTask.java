// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): sends each package down the track of its kind: zip archive or single file.
package com.bytedance.geckox.stages;

import com.bytedance.chain.BranchStage;
import com.bytedance.chain.exception.StageException;
import com.bytedance.geckox.model.UpdatePackage;

import java.util.List;

public class ChannelBranchTask extends BranchStage<List<UpdatePackage>, UpdatePackage> {
    @Override
    protected List<UpdatePackage> split(List<UpdatePackage> input) {
        return input;
    }

    @Override
    protected String branchFor(UpdatePackage item) throws Exception {
        switch (item.getPackageType()) {
            case 0:
                return "branch_zip";
            case 1:
                return "branch_single_file";
            default:
                throw new StageException(StageSupport.ERR_UNSUPPORTED, "package type " + item.getPackageType() + " is not supported");
        }
    }
}
