/*
 * Holds a place's address parts as strings, mapped from snake_case JSON keys by Gson and tied to a
 * protobuf adapter through ADAPTER.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class AddressStruct implements Serializable {

    /**
     * Shared adapter instance used wherever this type is read from or written to the protobuf wire
     * format.
     */
    public static final ProtoAdapter<AddressStruct> ADAPTER = new ProtobufAddressStructV2Adapter();

    @SerializedName("province")
    String province;

    @SerializedName("city")
    String city;

    @SerializedName("city_code")
    String cityCode;

    @SerializedName("district")
    String district;

    @SerializedName("address")
    String address;

    @SerializedName("simple_addr")
    String simpleAddr;

    @SerializedName("country")
    String country;

    @SerializedName("country_code")
    String countryCode;

    @SerializedName("addr_with_extra_info")
    String addrWithExtraInfo;

    /**
     * Unlike the fields above, the two v2 codes are public and have no getter, so callers read
     * them directly.
     */
    @SerializedName("ad_code_v2")
    public String adCodeV2;

    @SerializedName("city_code_v2")
    public String cityCodeV2;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
