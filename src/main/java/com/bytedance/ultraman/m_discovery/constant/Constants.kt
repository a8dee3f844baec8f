/*
 * Holds an empty Constants class that declares no members at all.
 */
package com.bytedance.ultraman.m_discovery.constant

class Constants
