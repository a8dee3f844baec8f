package com.ss.android.ugc.aweme

/**
 * Stored in a model container in place of null.
 */
object NullValue
