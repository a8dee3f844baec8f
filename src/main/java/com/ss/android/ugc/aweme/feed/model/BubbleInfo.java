/*
 * Holds a bubble's text and display time as Gson reads them, and duration stays 0 when its key is
 * missing.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The bubble a place shows in the item's detail (PoiBizStruct.bubbleInDetail): its text and how
 * long it stays, in ms.
 */
public class BubbleInfo implements Serializable {

    @SerializedName("text")
    public String text;
    @SerializedName("duration")
    public long duration;
}
