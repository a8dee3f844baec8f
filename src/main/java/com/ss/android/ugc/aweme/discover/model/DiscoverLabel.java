/*
 * Defines constants for discover labels: numeric label types with matching one-character label
 * texts, and separate item types.
 */
package com.ss.android.ugc.aweme.discover.model;

@Deprecated
public class DiscoverLabel {

    public static final int TYPE_LABEL_NONE = 0;
    public static final int TYPE_LABEL_NEW = 1;
    public static final int TYPE_LABEL_RECOMMEND = 2;
    public static final int TYPE_LABEL_HOT = 3;

    public static final String LABEL_NEW = "新";
    public static final String LABEL_RECOMMEND = "荐";
    public static final String LABEL_HOT = "热";
    /**
     * Item types are numbered on their own from 0, apart from the label types above, so equal
     * numbers mean different things.
     */
    public static final int TYPE_ITEM_NORMAL = 0;
    public static final int TYPE_ITEM_HASH_TAG = 1;

}
