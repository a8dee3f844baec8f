/*
 * Rectangle given by its minimum and maximum x and y coordinates as doubles, filled by Gson from
 * JSON keys; it has no protobuf adapter.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BoundingBox implements Serializable {
    @SerializedName("x_min")
    public double xMin;

    @SerializedName("y_min")
    public double yMin;

    @SerializedName("x_max")
    public double xMax;

    @SerializedName("y_max")
    public double yMax;
}
