/*
 * Describes a resource load by its input URI, path, type and source. Code outside can read the
 * path and type, but not the URI or source.
 */
package com.bytedance.ies.xelement.resource

import android.net.Uri

class ResourceLoadInfo {

  private var inputUri: Uri? = null

  var resourcePath: String? = null
    private set
  var resourceType: ResourceType? = null
    private set

  private var resourceFrom: ResourceFrom? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResourceLoadInfo) return false

    if (inputUri != other.inputUri) return false
    if (resourcePath != other.resourcePath) return false
    if (resourceType != other.resourceType) return false
    if (resourceFrom != other.resourceFrom) return false

    return true
  }

  /**
   * Uses every field that equals compares, with 0 for null, so equal objects hash equal; when all
   * four are null the result is 0.
   */
  override fun hashCode(): Int {
    var result = inputUri?.hashCode() ?: 0
    result = 31 * result + (resourcePath?.hashCode() ?: 0)
    result = 31 * result + (resourceType?.hashCode() ?: 0)
    result = 31 * result + (resourceFrom?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "XResourceLoadInfo(inputUri=$inputUri, resourcePath=$resourcePath, " +
            "resourceType=$resourceType, resourceFrom=$resourceFrom)"
  }
}
