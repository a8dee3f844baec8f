// Stand-in for the APM SDK core's block service (maker's monitor SDK, not served): answers BlockDetector's count.
package com.bytedance.apmcore.block.service;

import com.bytedance.apmcore.block.detector.BlockDetector;
import com.bytedance.apmcore.service.api.IBlockService;

public final class BlockServiceImpl implements IBlockService {
    private static final BlockServiceImpl INSTANCE = new BlockServiceImpl();

    public static BlockServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public int getBlockCount() {
        return BlockDetector.getInstance().getBlockCount();
    }
}
