/*
 * Carries a backend type's code, name and description, mapped from JSON by Gson and paired with a
 * protobuf adapter.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class BackendTypeStruct implements Serializable {

    public static final ProtoAdapter<BackendTypeStruct> ADAPTER = new ProtobufPoiBackendTypeStructV2Adapter();

    @SerializedName("code")
    String code;

    @SerializedName("name")
    String name;

    /**
     * Only desc is public; code is read through getCode, and name has no accessor in this class.
     */
    @SerializedName("desc")
    public String desc;

    public String getCode() {
        return code;
    }
}
