/*
 * Pairs two untyped lists read from JSON, edit hints and comment eggs, and prints both for
 * debugging.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemCommentEggGroup implements Serializable {

    @SerializedName("edit_hint_list")
    List<Object> editHintList;

    @SerializedName("item_comment_eggs")
    List<Object> commentEggs;

    /**
     * Each list is printed through its own toString, so a null list shows as null.
     */
    @Override
    public String toString() {
        return "ItemCommentEggGroup{" +
                "editintist=" + editHintList +
                ", commentEggData=" + commentEggs +
                '}';
    }


}
