/*
 * Declares a single lookup that returns a BitrateFilter for a given scene string.
 */
package com.ss.android.ugc.aweme.bitrateselector.core

import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateFilter

interface BitrateProvider {
    fun getSelector(scene: String): BitrateFilter
}
