/*
 * Holds five boolean flags that Gson reads from keys such as enable_url and enable_phone. Each
 * defaults to false, so any key missing from the JSON leaves its flag off.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccountPrivacyFlags : Serializable {
    @SerializedName("enable_url")
    private var enableUrl: Boolean = false
    @SerializedName("enable_email")
    private var enableEmail: Boolean = false
    @SerializedName("enable_phone")
    private var enablePhone: Boolean = false
    @SerializedName("enable_location")
    private var enableLocation: Boolean = false
    @SerializedName("enable_download_app_link")
    private var enableDownloadAppLink: Boolean = false

}
