// Stand-in for the bitrate select SDK (maker's SDK, no registry serves it): the "auto bitrate set"
// curve that turns a measured speed into the bitrate a video may use.
package com.ss.android.ugc.video.bitrate.select.core.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Points (speed bps -> bitrate bps) sorted by speed; between two points the bitrate is linear,
 * below the first and above the last it is the end point's bitrate.
 */
public class BitrateCurve implements BitrateFilter {
    public static class Point {
        @SerializedName("speed")
        public double speed;
        @SerializedName("bitrate")
        public double bitrate;

        public Point() {
        }

        public Point(double speed, double bitrate) {
            this.speed = speed;
            this.bitrate = bitrate;
        }
    }

    @SerializedName("points")
    public List<Point> points = new ArrayList<>();

    @Override
    public double bitrateFor(double speed) {
        if (points == null || points.isEmpty()) {
            return speed;
        }
        Point first = points.get(0);
        if (speed <= first.speed) {
            return first.bitrate;
        }
        for (int i = 1; i < points.size(); i++) {
            Point lo = points.get(i - 1);
            Point hi = points.get(i);
            if (speed <= hi.speed) {
                double span = hi.speed - lo.speed;
                return span <= 0 ? hi.bitrate : lo.bitrate + (hi.bitrate - lo.bitrate) * (speed - lo.speed) / span;
            }
        }
        return points.get(points.size() - 1).bitrate;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BitrateCurve[");
        if (points != null) {
            for (Point p : points) {
                sb.append('(').append((long) p.speed).append("->").append((long) p.bitrate).append(')');
            }
        }
        return sb.append(']').toString();
    }
}
