/*
 * Empty abstract base class; it declares no members for subclasses to implement.
 */
package com.bytedance.sdk.bridge.core.result

abstract class ResultBase
