/*
 * Carries one category level in two forms: Gson fills code and name from the same-named JSON keys,
 * while ADAPTER is given tag 1 for code and tag 2 for name, each using the proto string adapter.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;

import java.io.Serializable;

/**
 * One level of a place's category as the app shows it (PoiStruct.poiFrontendType, broadest
 * first): its code and name.
 */
public class PoiFrontendTypeStructV2 implements Serializable {

    public static final ProtoAdapter<PoiFrontendTypeStructV2> ADAPTER = new ProtobufFieldsAdapter<>(PoiFrontendTypeStructV2.class,
            1, "code", ProtoAdapter.STRING,
            2, "name", ProtoAdapter.STRING);

    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
}
