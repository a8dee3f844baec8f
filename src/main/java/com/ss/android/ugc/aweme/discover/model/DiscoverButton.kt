/*
 * Gson-mapped, Java-serializable model of a button: icon, label, type, schema and ids. Gson sets
 * each private field by reflection from its annotated key, so the key must match the JSON and the
 * property name need not.
 */
package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

class DiscoverButton : Serializable {

    @SerializedName("icon")
    private var icon: UrlModel? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("button_type")
    private var buttonType = 0

    @SerializedName("schema")
    private var schema: String? = null

    @SerializedName("has_perchase_url")
    private var hasPurchaseUrl = false

    @SerializedName("eid")
    private var eid: String? = null

    @SerializedName("aid")
    private var aid: String? = null
}
