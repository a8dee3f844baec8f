// Stand-in for the chain library's factory (com.bytedance.chain.ChainFactory): a chain over the
// given stage specs, with optional extra parameters.
package com.bytedance.chain;

import java.util.List;

public final class ChainFactory {
    private ChainFactory() {
    }

    public static <T> Chain<T> create(List<StageSpec> specs, ExtraParams extra) {
        return new Chain<>(specs, extra);
    }
}
