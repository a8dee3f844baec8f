/*
 * True only for a non-null string with at least one character.
 */
package com.bytedance.ies.xelement

fun String?.isNotEmpty(): Boolean {
  return when {
    this == null -> false
    this.isEmpty() == false -> true
    else -> false
  }
}
