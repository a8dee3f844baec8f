/*
 * Gson model of log_pb with a JSON toString built by hand.
 */
package com.bytedance.ultraman.basemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "log_pb" object a list answer carries: impr_id names the request that served the items, so
 * events sent about them can be tied back to it.
 */
public class LogPbBean implements Serializable {

    @SerializedName("impr_id")
    public String imprId;

    public String getImprId() {
        return imprId;
    }

    public void setImprId(String imprId) {
        this.imprId = imprId;
    }

    @Override
    public String toString() {
        // Here a null id prints as an empty string, giving {"impr_id":""}; LogPbHelper's Gson
        // output leaves the key out instead.
        return "{\"impr_id\":\"" + (imprId == null ? "" : imprId) + "\"}";
    }
}
