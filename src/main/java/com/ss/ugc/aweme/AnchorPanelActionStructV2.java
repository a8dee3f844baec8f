/*
 * Gson fills these fields from the JSON keys action_type, text and schema; a missing action_type
 * leaves 0 and a missing string stays null.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One action of an anchor's panel (AnchorCommonStruct.actions): its label and where it leads.
 */
public class AnchorPanelActionStructV2 implements Serializable {

    @SerializedName("action_type")
    public int actionType;
    @SerializedName("text")
    public String text;
    @SerializedName("schema")
    public String schema;
}
