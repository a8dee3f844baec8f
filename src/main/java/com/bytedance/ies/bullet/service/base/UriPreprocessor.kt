/*
 * Marker subtype of UriProcessor that adds no members of its own.
 */
package com.bytedance.ies.bullet.service.base

interface UriPreprocessor : UriProcessor
