/*
 * Holds a rank number, a schema string and a version, filled from JSON keys by Gson.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RankInfo implements Serializable {
    @SerializedName("rank")
    private int rank;
    @SerializedName("schema")
    private String schema;
    @SerializedName("version")
    private int version;
}
