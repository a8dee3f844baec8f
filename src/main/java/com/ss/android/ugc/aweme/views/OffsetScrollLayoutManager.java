/*
 * Gives callers one type to scroll with, whatever layout manager class implements it.
 */
package com.ss.android.ugc.aweme.views;

/**
 * A list layout manager that can put an item at a given distance from the top of the list
 * (LinearLayoutManager and GridLayoutManager do; the lists' managers declare it).
 */
public interface OffsetScrollLayoutManager {

    void scrollToPositionWithOffset(int position, int offset);
}
