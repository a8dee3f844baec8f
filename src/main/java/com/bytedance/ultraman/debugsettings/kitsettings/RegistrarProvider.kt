/*
 * Registers DebugItem classes directly and also hands out an ItemRegistrar looked up by name.
 */
package com.bytedance.ultraman.debugsettings.kitsettings

interface RegistrarProvider {

    fun <T : DebugItem> register(clazz: Class<T>)

    fun getRegistrar(name: String): ItemRegistrar
}
