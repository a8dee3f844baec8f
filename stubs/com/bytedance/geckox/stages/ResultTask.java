// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): the end of a package's way: reports the installed package (the chain's result).
package com.bytedance.geckox.stages;

import android.util.Pair;

import com.bytedance.chain.Stage;
import com.bytedance.geckox.model.UpdatePackage;

public class ResultTask extends Stage<Pair<UpdatePackage, Long>, UpdatePackage> {
    @Override
    public UpdatePackage process(Pair<UpdatePackage, Long> input) {
        return input.first;
    }
}
