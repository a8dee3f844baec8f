// Stand-in for the bitrate selector SDK's params of the shift strategy (not served): the speed.
package com.ss.android.ugc.aweme.bitrateselector.core.params;

import com.ss.android.ugc.video.bitrate.select.core.selector.BitrateSelector;

import java.util.HashMap;
import java.util.Map;

public class ShiftParamsBuilder {
    private int speed = -1;

    public ShiftParamsBuilder setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    public Map<String, Object> build() {
        Map<String, Object> params = new HashMap<>();
        params.put(BitrateSelector.KEY_SPEED, speed);
        return params;
    }
}
