/*
 * Checks that AnoleRepo writes every put and remove through to its file, so a new instance reads
 * the latest state. Each new AnoleRepo loads its contents from the file. The last test fills the
 * file directly through AnoleStorage with one broken line and one valid line.
 */
package com.ss.android.ugc.aweme.anole

import com.ss.android.ugc.aweme.anole.storage.AnoleStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * AnoleRepo, the JSON-lines key-value store: what is put survives a reload from the file.
 */
@RunWith(RobolectricTestRunner::class)
class AnoleRepoTest {

    @Test
    fun putReplaceAndRemoveSurviveAReload() {
        val repo = AnoleRepo()
        assertTrue(repo.put("a", "1"))
        assertTrue(repo.put("b", "2"))
        // Replacing an existing key also returns true.
        assertTrue(repo.put("a", "3"))
        // A second instance sees only what reached the file.
        val reloaded = AnoleRepo()
        assertEquals("3", reloaded.get("a"))
        assertEquals("2", reloaded.get("b"))
        assertTrue(reloaded.remove("a"))
        // Removing a key that is no longer there returns false.
        assertFalse(reloaded.remove("a"))
        assertNull(AnoleRepo().get("a"))
        assertEquals("2", AnoleRepo().get("b"))
    }

    @Test
    fun aStoredKeyIsFoundBeforeAnyRead() {
        assertTrue(AnoleRepo().put("c", "1"))
        // A fresh instance answers containsKey without any earlier get.
        assertTrue(AnoleRepo().containsKey("c"))
    }

    @Test
    fun aBrokenLineIsSkippedAndAnEmptyKeyRefused() {
        val context = RuntimeEnvironment.getApplication()
        // Installs storage so the file can be written before any repo exists.
        AnoleStorage.install(context)
        AnoleStorage.writeLines(AnoleStorage.getFile(context), listOf("{not json", "{\"key\":\"k\",\"value\":\"v\"}"))
        val repo = AnoleRepo()
        // The valid line still loads even though the line before it is broken.
        assertEquals("v", repo.get("k"))
        // An empty key is refused, so put returns false.
        assertFalse(repo.put("", "x"))
    }
}
