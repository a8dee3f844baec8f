package com.ss.android.anywheredoor.model.struct;

import androidx.annotation.Keep;

import com.google.gson.a.c_2;

import java.io.Serializable;

@Keep
public class SchemeStruct implements Serializable {

    @c_2(a = "path")
    public String path;
    @c_2(a = "queries")
    public QueryStruct queries;

}
