/*
 * Gson-mapped parts of a proxy target. Scheme, host, port, path and query are kept as separate
 * strings, and the port stays a string rather than a number.
 */
package com.ss.android.anywheredoor.model.struct;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ProxyStruct implements Serializable {

    /**
     * The JSON key is spelled schema, but the field is named scheme.
     */
    @SerializedName("schema")
    public String scheme;
    @SerializedName("host")
    public String host;
    @SerializedName("port")
    public String port;
    @SerializedName("path")
    public String path;
    @SerializedName("query")
    public String query;
}
