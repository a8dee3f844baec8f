/*
 * Checks how extensions added to an ExtensionContainerFactory take over its createContainer call.
 * Each Tagging extension registers a createContainer service at a priority. The highest-priority
 * service runs first, and its super call hands on down the chain until it reaches the factory's
 * own creation, which here always makes a TaggedContainer. Tags are appended on the way back up,
 * so the innermost handler tags first. The WebxContext set as container listener runs its
 * initializer once for each extension it accepts.
 */
package com.bytedance.webx

import android.content.Context
import com.bytedance.p.context.extension.ExtensionContainerFactory
import com.bytedance.webx.context.extension.base.BaseContainerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebxExtensionTest {

    /**
     * The container the factory makes; it carries a tag that the extensions extend.
     */
    class TaggedContainer(context: Context) : BaseContainerFactory.ExtendableContainer(context) {
        /**
         * Starts empty, so a container made with no extension in the chain keeps the tag "".
         */
        var tag = ""
    }

    /** Takes over container creation at its priority; tags what the next in the chain made. */
    open class Tagging(private val tag: String, private val priority: Int) : Extension() {
        override fun onCreate() {
            registerService("createContainer", object : ExtensionContainerFactory.ExtensionContainerBase() {
                override fun createContainer(contextOrApplication: Context): BaseContainerFactory.ExtendableContainer {
                    // Gets the container from the next handler in the chain before tagging it, so
                    // the inner handlers append their tags first.
                    val made = super.createContainer(contextOrApplication)
                    // Containers of any other type pass through untagged.
                    if (made is TaggedContainer) made.tag += tag
                    return made
                }
            }, priority)
        }
    }

    /**
     * TagA and TagB are separate classes because the context accepts only one extension of each
     * class.
     */
    class TagA(tag: String, priority: Int) : Tagging(tag, priority)
    class TagB(tag: String, priority: Int) : Tagging(tag, priority)

    class TaggedFactory : ExtensionContainerFactory() {
        override fun createContainer(contextOrApplication: Context): ExtendableContainer = super.createContainer(contextOrApplication)
        /**
         * Always makes a TaggedContainer whatever type is asked for, so the casts to
         * TaggedContainer in the test hold.
         */
        override fun <T : Container> newContainer(contextOrApplication: Context, type: Class<T>?): T =
            @Suppress("UNCHECKED_CAST") (TaggedContainer(contextOrApplication) as T)
    }

    @Test
    fun extensionsTakeOverContainerCreationInPriorityOrder() {
        val context = RuntimeEnvironment.getApplication()
        val factory = TaggedFactory()
        // No extensions are added yet, so the factory's own creation runs alone.
        assertEquals("", (factory.createContainer(context) as TaggedContainer).tag)

        val inits = mutableListOf<String>()
        factory.setContainerListener(WebxContext.Builder("test")
            .addInitializer(WebxContext.ExtensionInitializer { inits += it.javaClass.simpleName })
            .build())
        factory.extendableContext.addExtensions(TagA("a", 1), TagB("b", 5))
        // b (higher priority) runs first and hands on to a, which reaches the factory's own creation
        assertEquals("ab", (factory.createContainer(context) as TaggedContainer).tag)
        // Initializers run in the order the extensions were added, not in order of priority.
        assertEquals(listOf("TagA", "TagB"), inits)
        // a second extension of a registered class is ignored
        factory.extendableContext.addExtensions(TagA("c", 9))
        assertEquals("ab", (factory.createContainer(context) as TaggedContainer).tag)
        // The three items are the factory plus the two accepted extensions; the refused TagA adds
        // no item.
        assertTrue(factory.extendableContext.iterateContextItems().asSequence().count() == 3)
        // The factory itself is the root of the context's items.
        assertSame(factory, factory.extendableContext.rootItem)
    }
}
