package com.bytedance.ultraman.i_settings

/**
 * Receives changes of the personal-recommendation switch (true: on) through onPersonRecChanged.
 * Register and unregister it through IPersonRecService.
 */
interface PersonRecChangeListener {
    fun onPersonRecChanged(isOpen: Boolean)
}
