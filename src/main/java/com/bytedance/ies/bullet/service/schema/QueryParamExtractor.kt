/*
 * Query lookups on a Uri that return null for opaque URIs such as mailto:x, where
 * getQueryParameter would throw.
 */
package com.bytedance.ies.bullet.service.schema

import android.net.Uri

fun Uri.getQueryParameterSafely(key: String): String? {
  return takeIf { it.isHierarchical }?.getQueryParameter(key)
}

fun Uri.getQueryParameterNamesSafely(): Set<String>? {
  return takeIf { it.isHierarchical }?.queryParameterNames
}
