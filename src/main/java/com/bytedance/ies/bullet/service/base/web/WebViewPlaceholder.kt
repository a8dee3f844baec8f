/*
 * Declares an empty open class with no members or state.
 */
package com.bytedance.ies.bullet.service.base.web

open class WebViewPlaceholder
