/*
 * Generic marker type for listing items, declaring no members.
 */
package com.ss.android.ugc.aweme.common.listing;

public interface IListingItems<T> {
}
