package com.ss.android.ugc.requesttag;

/**
 * Supplies the values written into the request tag.
 */
public interface RequestTagSource {

    /**
     * 设置此项标记此 Tag 是新用户标记
     */
    boolean markAsNewUser();

    /**
     * 设置此项来标记请求的触发来源
     */
    int triggerType();
}
