package com.bytedance.ies.xelement.resource

/**
 * Tells whether resourcePath is a file path or an assets path.
 */
enum class ResourceType {
    // file path
    DISK,
    // assets path, e.g. "file:///android_asset/src/index.js"
    ASSET
}
