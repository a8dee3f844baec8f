/*
 * Null-safe emptiness checks. isEqualOrBothEmpty counts null and empty strings as matching each
 * other, and otherwise requires equality.
 */
package com.ss.android.ugc.aweme.utils

fun <T> Collection<T>?.isCollectionEmpty(): Boolean = this == null || this.isEmpty()

fun String?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

fun String?.isEqualOrBothEmpty(other: String): Boolean = (this.isNullOrEmpty() && other.isNullOrEmpty()) || (this != null && this == other)
