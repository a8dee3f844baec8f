/*
 * Routes parsed style pairs to setter interfaces. Each apply method looks up its own keys and
 * calls a setter only when a value is present. Values are passed on as raw strings, so the setter
 * handles units and colors.
 */
package com.bytedance.ies.xelement.pickview.style

object StyleApplier {

    /**
     * Returns the first match, so with duplicate keys the earliest declaration wins; null when the
     * key is absent.
     */
    private fun findStyleValue(parsedStyles: List<Pair<String, String>>, key: String): String? {
        return parsedStyles.firstOrNull { it.first == key }?.second
    }
    /**
     * Setters run in a fixed order: size, then color, then weight.
     */
    fun applyFontStyles(list: List<Pair<String, String>>, font: FontStyleSetter) {
        findStyleValue(list, StyleKeys.fontSizeKey)?.let { font.setFontSize(it) }
        findStyleValue(list, StyleKeys.colorKey)?.let { font.setColor(it) }
        findStyleValue(list, StyleKeys.fontWeightKey)?.let { font.setFontWeight(it) }
    }

    fun applyBorderStyles(list: List<Pair<String, String>>, font: BorderStyleSetter) {
        findStyleValue(list, StyleKeys.borderWidthKey)?.let { font.setBorderWidth(it) }
        findStyleValue(list, StyleKeys.borderColorKey)?.let { font.setBorderColor(it) }
    }

    fun applyTextStyles(list: List<Pair<String, String>>, font: HeightForegroundSetter) {
        findStyleValue(list, StyleKeys.heightKey)?.let { font.setHeight(it) }
        findStyleValue(list, StyleKeys.foregroundKey)?.let { font.setForeground(it) }
    }
}
