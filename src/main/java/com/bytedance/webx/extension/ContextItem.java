package com.bytedance.webx.extension;

/**
 * base class for context item and extensions
 */

public interface ContextItem {

}
