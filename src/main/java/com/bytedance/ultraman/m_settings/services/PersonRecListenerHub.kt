/*
 * Holds one process-wide listener list and passes each recommendation change to every listener in
 * the order added; a listener added twice is called twice, and remove drops one copy.
 */
package com.bytedance.ultraman.m_settings.services

import com.bytedance.ultraman.i_settings.PersonRecChangeListener

object PersonRecListenerHub {
    private val listeners = mutableListOf<PersonRecChangeListener>()

    fun notifyPersonRecChanged(isPersonalRec: Boolean) {
        listeners.forEach { it.onPersonRecChanged(isPersonalRec) }
    }

    fun addListener(listener: PersonRecChangeListener){
        listeners.add(listener)
    }

    fun removeListener(listener: PersonRecChangeListener){
        listeners.remove(listener)
    }


}
