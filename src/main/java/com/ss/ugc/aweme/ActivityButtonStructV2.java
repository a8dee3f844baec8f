/*
 * A data holder filled by Gson, which maps the JSON keys text and schema_url onto the two fields;
 * each field stays null when its key is absent.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The button of an item's activity card (AwemeActivityStruct.primaryButton): its label and the
 * schema it opens.
 */
public class ActivityButtonStructV2 implements Serializable {

    @SerializedName("text")
    public String text;
    @SerializedName("schema_url")
    public String schemaUrl;
}
