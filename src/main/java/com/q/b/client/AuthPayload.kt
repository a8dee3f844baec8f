/*
 * Gson-mapped holder for an auth key plus product and client info, serialized under the JSON names
 * auth_key, product_info and client_info.
 */
package com.q.b.client

import com.google.gson.annotations.SerializedName
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk

class AuthPayload {
    @SerializedName("auth_key")
    var authKey: String? = null

    @SerializedName("product_info")
    private var productInfo: PB_QuerySdk.ProductInfo? = null

    @SerializedName("client_info")
    private var clientInfo: PB_QuerySdk.ClientInfo? = null
}
