// Stand-in for the bitrate selector SDK's params of the intelligent strategy (not served): none,
// the selector predicts the speed itself.
package com.ss.android.ugc.aweme.bitrateselector.core.params;

import java.util.HashMap;
import java.util.Map;

public class IntelligentParamsBuilder {
    public Map<String, Object> build() {
        return new HashMap<>();
    }
}
