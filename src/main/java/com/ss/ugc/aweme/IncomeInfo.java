/*
 * Plain Gson-mapped, serializable holder for a nullable income amount and a schema string.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class IncomeInfo implements Serializable {
    @SerializedName("income")
    public Double income;
    @SerializedName("schema")
    public String schema;
}
