/*
 * Supplies nullable query SDK basic, product and client info and a session id, and takes an event
 * listener.
 */
package com.q.api.common

import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk

interface ClientInfoProvider {
    fun getBasicInfo(): PB_QuerySdk.BasicInfo?
    fun getProductInfo(): PB_QuerySdk.ProductInfo?
    fun getClientInfo(): PB_QuerySdk.ClientInfo?
    fun getSessionId(): String?
    fun setListener(listener: EventListener)
}
