/*
 * Carries one download entry's permission as Gson reads it; code and showType stay 0 when their
 * keys are missing, so a missing code reads the same as 0.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether one download entry of an item (AwemeAclStruct: general, share panel, mask panel) is
 * offered: code 0 allows it, else toastMsg says why not.
 */
public class AclPanelStruct implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("show_type")
    public int showType;
    @SerializedName("toast_msg")
    public String toastMsg;
}
