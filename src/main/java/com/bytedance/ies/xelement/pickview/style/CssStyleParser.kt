/*
 * Turns an inline CSS-like declaration string into key/value pairs and keeps only keys listed in
 * supportedKeys, for StyleApplier to route to setters.
 */
package com.bytedance.ies.xelement.pickview.style

object CssStyleParser {

    private object SupportedKeysProvider {
        fun createKeys(): List<String> {
            return listOf(
                StyleKeys.heightKey,
                StyleKeys.fontSizeKey,
                StyleKeys.colorKey,
                StyleKeys.fontWeightKey,
                StyleKeys.borderWidthKey,
                StyleKeys.borderColorKey,
                StyleKeys.foregroundKey
            )
        }
    }
    /**
     * Built once on first access; a key missing from this list is silently dropped by parseStyles.
     */
    val supportedKeys: List<String> by lazy {
        SupportedKeysProvider.createKeys()
    }

    fun parseStyles(cssString: String): List<Pair<String, String>> {
        fun parseStyleEntry(style: String): Pair<String, String>? {
            // A value containing a colon splits into more than two parts, so the entry is
            // discarded; "color: #fff" gives ("color", "#fff").
            val parts = style.split(":")
            return if (parts.size == 2) {
                Pair(parts[0].trim(), parts[1].trim())
            } else null
        }

        // Input order is kept and duplicates survive; keys are trimmed but matched
        // case-sensitively. Empty segments, such as the one after a trailing semicolon, give null,
        // which fails the membership filter.
        return cssString.split(";")
            .map { parseStyleEntry(it) }
            .filter { it?.first in supportedKeys }
            .filterNotNull()
    }
}
