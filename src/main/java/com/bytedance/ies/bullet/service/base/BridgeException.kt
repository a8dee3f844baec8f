/*
 * Bridge failure raised as an Error, so catch(Exception) misses it.
 */
package com.bytedance.ies.bullet.service.base

class BridgeException(message: String) : Error(message)
