package com.ss.android.anywheredoor.model.struct;

import androidx.annotation.Keep;

import com.google.gson.a.c_2;

import java.io.Serializable;

@Keep
public class ProxyStruct implements Serializable {

    @c_2(a = "schema")
    public String scheme;
    @c_2(a = "host")
    public String host;
    @c_2(a = "port")
    public String port;
    @c_2(a = "path")
    public String path;
    @c_2(a = "query")
    public String query;
}
