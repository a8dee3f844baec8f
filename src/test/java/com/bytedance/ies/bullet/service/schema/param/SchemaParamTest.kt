/*
 * Tests typed schema params. Each param reads its key from a Uri or a Bundle through applyInput,
 * then exposes value and isSet. buildValue writes a param back into a Uri.Builder.
 * BulletSchemaParams reads back a bullet schema made by BulletSchemaBuilder, recovering the page
 * uri and the package list.
 */
package com.bytedance.ies.bullet.service.schema.param

import android.net.Uri
import android.os.Bundle
import com.bytedance.ies.bullet.service.schema.builder.BulletSchemaBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A container schema's typed params, read from its uri or bundle and written back. */
@RunWith(RobolectricTestRunner::class)
class SchemaParamTest {

    @Test
    fun paramsParseTheSchemaUriAndBuildItBack() {
        val uri = Uri.parse("bullet://bullet?hide_nav=1&width=320&ratio=0.5&bad=x")
        // "1" in the query reads as true.
        val hideNav = BooleanParam("hide_nav").apply { applyInput(Uri::class.java, uri) }
        val width = IntParam("width").apply { applyInput(Uri::class.java, uri) }
        val ratio = FloatParam("ratio").apply { applyInput(Uri::class.java, uri) }
        // "x" is not an int, so the given default 7 stays in place.
        val bad = IntParam("bad", 7).apply { applyInput(Uri::class.java, uri) }

        assertTrue(hideNav.value!!)
        assertEquals(320, width.value)
        assertEquals(0.5f, ratio.value!!, 0f)
        // Unparseable and missing values keep the default and do not count as set.
        assertEquals(7, bad.value)
        assertFalse(bad.isSet)

        // buildValue returns the builder with the param added, and true is written back as "1".
        val built = hideNav.buildValue(Uri.Builder::class.java, Uri.Builder().scheme("bullet").authority("bullet"))
        assertEquals("1", built.build().getQueryParameter("hide_nav"))
    }

    @Test
    fun bulletSchemaIsBuiltAndReadBack() {
        val page = Uri.parse("https://pages.example/a?x=1")
        // The builder packs the page uri and the package list into a schema with the bullet
        // scheme.
        val schema = BulletSchemaBuilder().withUri(page).withPackages(listOf("p1", "p2")).build()

        assertEquals("bullet", schema.scheme)
        val read = BulletSchemaParams().apply { parse(Uri::class.java, schema) }
        assertEquals(page, read.uri.value)
        // The package list comes back in the order it was given.
        assertEquals(listOf("p1", "p2"), read.packages.value)
    }

    @Test
    fun bundleValuesAreReadAsTheirTypeOrAsText() {
        val bundle = Bundle().apply {
            // Both values are stored as strings, so the params must convert them from text.
            putString("hide_nav", "1")
            putString("group", "42")
        }
        assertTrue(BooleanParam("hide_nav").apply { applyInput(Bundle::class.java, bundle) }.value!!)
        // The string "42" becomes the long 42.
        assertEquals(42L, LongParam("group", 0).apply { applyInput(Bundle::class.java, bundle) }.value)
        // A key missing from the bundle keeps the default 9.
        assertEquals(9L, LongParam("missing", 9).apply { applyInput(Bundle::class.java, bundle) }.value)
    }
}
