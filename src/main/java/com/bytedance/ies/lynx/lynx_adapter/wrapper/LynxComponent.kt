/*
 * Base for components: a subclass must supply a view holder for a LynxContext, while the shadow
 * node, view and behavior factories return null unless overridden. name and enabled can be set
 * only inside this class.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

import android.content.Context
import android.view.View

abstract class LynxComponent {
    var name: String? = null
        private set
    private var enabled: Boolean = false

    open fun createShadowNode(): ShadowNodeWrapper? {
        return null
    }

    abstract fun createViewHolder(lynxContext: LynxContext): UIWrapper<out View>

    open fun createView(context: Context): ViewWrapper? {
        return null
    }

    open fun createBehavior(): DefaultBehavior? {
        return null
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Gives the runtime class name plus name, e.g. "[com.x.Foo - null]" while name is unset.
     */
    override fun toString(): String {
        val name = javaClass.name
        return "[$name - ${this.name}]"
    }

}
