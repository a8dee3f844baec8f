/*
 * A Gson data holder: the JSON keys title and content fill the fields of the same names.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The text an item's activity card shows (AwemeActivityStruct.content).
 */
public class TextContentStructV2 implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
}
