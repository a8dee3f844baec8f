/*
 * A lighter address holder with public fields filled from JSON by Gson; unlike AddressStruct it
 * has no protobuf adapter or getters.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleAddress implements Serializable {

    @SerializedName("province")
    public String province;

    @SerializedName("city")
    public String city;

    @SerializedName("simple_addr")
    public String simpleAddr;

    @SerializedName("district")
    public String district;

    @SerializedName("city_code")
    public String cityCode;
}
