/*
 * Robolectric tests of the bundled Realm dictionary. They cover installation by prepareDatabase
 * and the WordDatabaseHelper queries against its known contents. They also check how ZipUtil
 * handles an archive that does not exist.
 */
package com.dalneVan

import com.dalneVan.data.database.ZipUtil
import com.dalneVan.db.helper.WordDatabaseHelper
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DictionaryTest {
    private val file get() = app.getDatabasePath(WordDatabaseHelper.DATABASE_NAME)

    @Before
    fun setUp() = resetDatabases()

    @Test
    fun prepareInstallsOnceUntilPreferenceRemoved() {
        app.prepareDatabase()
        assertTrue(file.isFile)
        // Installation leaves a koza.realm.management folder beside the file, and the reported
        // size equals the file length.
        assertTrue(app.getDatabasePath("koza.realm.management").isDirectory)
        assertEquals(file.length(), app.getDatabaseSize())
        // Deleting the file does not trigger a reinstall, because the DATABASE_INSTALLED
        // preference marks the install as done until it is removed.
        file.delete()
        app.prepareDatabase()
        assertFalse(file.exists())
        Prefs.remove(KozaApplication.DATABASE_INSTALLED)
        app.prepareDatabase()
        assertTrue(file.isFile)
    }

    @Test
    fun findWordsAndSourceWords() {
        app.prepareDatabase()
        val helper = WordDatabaseHelper.getInstance(app)
        // Prefix "ab" matches six words and exact "able" matches one. With two conditions both
        // must hold, so "ab" plus a meaning prefix leaves only able.
        assertEquals(listOf("abandon", "ability", "able", "about", "abroad", "absent"), helper.findWords(hashMapOf("word" to "ab"), false).map { it.word })
        assertEquals(listOf("able"), helper.findWords(hashMapOf("word" to "able"), true).map { it.word })
        assertEquals(listOf("able"), helper.findWords(hashMapOf("word" to "ab", "meaning" to "સક્ષમ"), false).map { it.word })
        // An unknown field is rejected with IllegalArgumentException rather than matching nothing.
        assertTrue(runCatching { helper.findWords(hashMapOf("colour" to "x"), false) }.exceptionOrNull() is IllegalArgumentException)

        // A limit of 2 gives the first two source words, and -1 gives all 27.
        assertEquals(listOf("abandon", "ability"), helper.getSourceWords(2).map { it.word })
        assertEquals(27, helper.getSourceWords(-1).size)
    }

    @Test
    fun missingArchiveIsLoggedAndWritesNothing() {
        val folder = app.getDatabasePath("missing.db").parentFile!!
        // Comparing the folder listing before and after shows that the failed unzip leaves no file
        // behind.
        val before = folder.list()?.toList()
        ZipUtil.unzipDatabase(app, "missing.zip", "missing.db")
        assertTrue(ShadowLog.getLogsForTag("ZipUtil").any { it.msg == "Error unzipping database" })
        assertEquals(before, folder.list()?.toList())
    }
}
