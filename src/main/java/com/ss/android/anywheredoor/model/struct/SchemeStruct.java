/*
 * A path together with an optional QueryStruct. Through the query's alert actions and
 * extral_scheme it can nest further SchemeStructs.
 */
package com.ss.android.anywheredoor.model.struct;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SchemeStruct implements Serializable {

    @SerializedName("path")
    public String path;
    @SerializedName("queries")
    public QueryStruct queries;

}
