package com.bytedance.ies.bullet.service.base

/**
 * URIs that are ready to open in UI container.
 */
interface UriTransformer : UriProcessor
