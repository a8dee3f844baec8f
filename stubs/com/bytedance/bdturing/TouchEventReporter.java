// Stand-in for the captcha SDK's touch reporter (bdturing core, not served): keeps the last touch
// points reported (at most 256), which the real SDK sends to its risk service.
package com.bytedance.bdturing;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class TouchEventReporter {
    private static final int MAX = 256;
    private static final ArrayDeque<float[]> POINTS = new ArrayDeque<>();

    private TouchEventReporter() {
    }

    public static synchronized void report(long eventTime, float pressure, float touchMajor, int action, float x, float y) {
        if (POINTS.size() == MAX) POINTS.removeFirst();
        POINTS.addLast(new float[]{eventTime, pressure, touchMajor, action, x, y});
    }

    public static synchronized List<float[]> reported() {
        return new ArrayList<>(POINTS);
    }
}
