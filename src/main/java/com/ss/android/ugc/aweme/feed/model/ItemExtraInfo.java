/*
 * Carries extra item data from JSON: a sentence, three raw extra strings and a string-to-string
 * log map.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.utils.StringJsonAdapterFactory;

import java.io.Serializable;
import java.util.HashMap;

public class ItemExtraInfo implements Serializable {
    @SerializedName("sentence")
    String sentence;

    @SerializedName("ailab_extra")
    String ailabExtra;

    @SerializedName("rec_extra")
    String recExtra;

    @SerializedName("biz_extra")
    String bizExtra;

    @SerializedName("log_extra")
    @JsonAdapter(StringJsonAdapterFactory.class)
    HashMap<String, String> logExtra;
}
