/*
 * Robolectric tests that drive the app from SplashScreenActivity into MainActivity. launch builds
 * the splash, waits until it starts MainActivity, and builds MainActivity from that same intent.
 * Small extensions find the toolbar, the search view, the drawer fragment and the page in
 * container_body, and open picks a drawer row. The tests cover the first-start copy into Room,
 * drawer pages, the home and search lists, bookmarks and history, the dark-mode switch, and back
 * handling. They also cover voice search, speech output, a missing dictionary and screen
 * orientation.
 */
package com.dalneVan

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.ResultReceiver
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dalneVan.activities.MainActivity
import com.dalneVan.activities.SplashScreenActivity
import com.dalneVan.fragments.DrawerFragment
import com.dalneVan.helpers.AppUtils
import com.pixplicity.easyprefs.library.Prefs
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Before
    fun setUp() = resetDatabases()

    /** The splash, as the launcher starts it, until it opens MainActivity. */
    private fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash does not start MainActivity at once, so the test polls for the started intent
        // instead of reading it once.
        waitFor { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // MainActivity is built from the splash's own intent, so any extras it carries reach the
        // activity.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { waitFor { true } }
    }

    private val MainActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    private val MainActivity.searchView get() = toolbar.menu.findItem(R.id.action_search).actionView as SearchView
    private val MainActivity.drawer get() = supportFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment
    private val MainActivity.page get() = supportFragmentManager.findFragmentById(R.id.container_body)!!

    private fun MainActivity.open(index: Int) {
        val list = drawer.requireView().findViewById<RecyclerView>(R.id.drawerList)
        // A RecyclerView has no child views until it is measured and laid out, so the layout pass
        // must come before getChildAt.
        list.measure(0, 0); list.layout(0, 0, 600, 2000)
        // Calls the activity's drawer callback directly with the row view and its index, as a tap
        // would.
        onItemSelected(list.getChildAt(index), index)
        waitFor { true }
    }

    private fun rows(list: RecyclerView): List<String> {
        // The tall layout binds every row the tests read, so childCount covers them.
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtWord).text.toString() }
    }

    @Test
    fun splashInstallsCopiesOnceAndHomeFilters() {
        val main = launch()
        assertTrue(app.getDatabaseSize() > 0)
        // The splash stores today's date, formatted as yyyy-MM-dd, under the word-of-the-day key.
        assertEquals(AppUtils.dayKeyFormat.format(Date()), Prefs.getString("com.dalneVan.WORD_FOR_DAY", null))
        val dao = app.roomDatabase.getDao()
        // The first start copies the 27 source words into Room. A second launch leaves the count
        // at 27, so copying adds no duplicates.
        assertEquals(27, dao.getAllWords().size)
        launch()
        assertEquals(27, dao.getAllWords().size)

        assertEquals("Home", main.supportActionBar!!.title)
        assertEquals(1, (0 until main.toolbar.menu.size()).count { main.toolbar.menu.getItem(it).itemId == R.id.action_search })
        assertEquals(2, main.toolbar.menu.size())
        val list = main.page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.adapter!!.itemCount == 27 }
        // Typing "ab" without submitting filters the home list to six words, in alphabetical
        // order.
        main.searchView.setQuery("ab", false)
        assertEquals(listOf("abandon", "ability", "able", "about", "abroad", "absent"), rows(list))
    }

    @Test
    fun drawerPagesAndTitles() {
        val main = launch()
        val titles = listOf("Home", "Search", "Bookmarks", "History", "Settings", "About")
        assertEquals(titles, DrawerFragment.getDrawerItems().map { it.title })
        // Each page is opened from last to first, and its title and fragment tag are checked.
        for (index in titles.indices.reversed()) {
            main.open(index)
            assertEquals(titles[index], main.supportActionBar!!.title)
            assertEquals(listOf("HomeFragment", "SearchFragment", "BookmarksFragment", "HistoryFragment", "SettingsFragment", "AboutFragment")[index], main.page.tag)
        }
        // Opening History while it is already shown keeps the same fragment instance rather than
        // replacing it.
        main.open(3)
        val history = main.page
        main.open(3)
        assertTrue(history === main.page)
    }

    @Test
    fun searchPageListsRoomMatchesAndOpensDetail() {
        val main = launch()
        main.open(1)
        val list = main.page.view as ListView
        // With an empty query the search page lists all 27 words, since it reruns the current
        // query on resume.
        assertEquals(27, list.count)
        main.searchView.setQuery("ab", false)
        // Rows read "word - meaning". "ab" leaves 6 rows, and clearing the query brings back 27.
        assertEquals("abandon - ત્યજી દેવું", list.getItemAtPosition(0))
        assertEquals(6, list.count)
        main.searchView.setQuery("", false)
        assertEquals(27, list.count)
        // A tap on a Room row opens activities.DetailActivity with the WordEntity as the
        // Serializable extra "word".
        list.performItemClick(null, 0, 0)
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(com.dalneVan.activities.DetailActivity::class.java.name, detail.component!!.className)
        assertEquals("abandon", (detail.getSerializableExtra("word") as com.dalneVan.db.room.database.WordEntity).word)
        // The activity's word accessors see the same 27 rows. Row 0 displays as "Abandon" with a
        // capital first letter, and index 27, one past the end, gives null.
        assertEquals(27, main.getWordCount())
        assertEquals("Abandon", main.getWordDisplayText(0))
        assertNull(main.getWord(27))
    }

    @Test
    fun bookmarksAndHistoryListStoredWordsNewestFirst() {
        val main = launch()
        val home = main.page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { home.adapter!!.itemCount == 27 }
        rows(home)
        // Tapping a home row records it in history. The 2 ms pause makes the second entry's
        // millisecond date later, so that entry sorts first.
        home.getChildAt(0).performClick()
        val historyDao = com.dalneVan.data.database.AppDatabase.getDatabase(app).historyDao()
        waitFor { offMain { historyDao.getWordByEnglish("abandon") } != null }
        Thread.sleep(2)
        home.getChildAt(1).performClick()
        main.open(3)
        val history = main.page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { history.adapter!!.itemCount == 2 }
        // Newest first: ability, tapped second, comes before abandon.
        assertEquals(listOf("ability", "abandon"), rows(history))

        // This is the other detail screen, in package activity, which takes a data.model.Word
        // under the extra "WORD".
        val intent = Intent(main, com.dalneVan.activity.DetailActivity::class.java)
            .putExtra("WORD", com.dalneVan.data.model.Word(english = "cat", gujarati = "બિલાડી"))
        val detail = Robolectric.buildActivity(com.dalneVan.activity.DetailActivity::class.java, intent).setup().get()
        // Marking cat as a favourite gives the bookmarks page one row, and tapping that row opens
        // the same detail screen.
        detail.ivFavorite.performClick()
        waitFor { offMain { com.dalneVan.data.database.AppDatabase.getDatabase(app).favoriteDao().getWordByEnglish("cat") } != null }
        main.open(2)
        val bookmarks = main.page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { bookmarks.adapter!!.itemCount == 1 }
        rows(bookmarks)
        bookmarks.getChildAt(0).performClick()
        assertEquals(com.dalneVan.activity.DetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun darkModeSwitchIsKept() {
        val main = launch()
        main.open(4)
        // Setting isChecked fires the listener, which stores the preference; reopening the page
        // reads it back into the switch.
        main.page.requireView().findViewById<SwitchCompat>(R.id.switch_dark_mode).isChecked = true
        assertTrue(Prefs.getBoolean(KozaApplication.DARK_MODE, false))
        main.open(0)
        main.open(4)
        assertTrue(main.page.requireView().findViewById<SwitchCompat>(R.id.switch_dark_mode).isChecked)
    }

    @Test
    fun backClosesDrawerThenAsks() {
        val main = launch()
        main.drawer.drawerLayout.openDrawer(Gravity.LEFT, false)
        waitFor { true }
        // With the drawer open, back closes it and shows no dialog.
        main.onBackPressed()
        assertNull(ShadowDialog.getLatestDialog())
        // the drawer's closing animation does not run here
        main.drawer.drawerLayout.closeDrawer(Gravity.LEFT, false)
        waitFor { true }
        // With the drawer closed, back asks first. -1 is the positive button, and pressing it
        // finishes the activity.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        ShadowDialog.getLatestDialog().let { (it as androidx.appcompat.app.AlertDialog).getButton(-1).performClick() }
        waitFor { main.isFinishing }

        // When exit_confirmation is false, back finishes at once without asking.
        Prefs.putBoolean("exit_confirmation", false)
        val other = launch()
        other.onBackPressed()
        assertTrue(other.isFinishing)
    }

    @Test
    fun voiceSearch() {
        val main = launch()
        main.open(1)
        val voice = main.toolbar.menu.findItem(R.id.action_voice_search)
        main.onOptionsItemSelected(voice)
        // Voice search requests RECORD_AUDIO with request code 22, and a denial shows the toast
        // checked below.
        assertEquals(22, shadowOf(main).lastRequestedPermission.requestCode)
        main.onRequestPermissionsResult(22, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Application will not have permission to record voice", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.onOptionsItemSelected(voice)
        // A recognized "able" becomes the toolbar title, and its search leaves one row on the
        // search page.
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("able")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        assertEquals("able", main.supportActionBar!!.title)
        assertEquals(1, (main.page.view as ListView).count)

        main.onOptionsItemSelected(voice)
        // Error 7 is SpeechRecognizer.ERROR_NO_MATCH, which is reported as the no_match_found
        // toast.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(7)
        assertEquals(app.getString(R.string.no_match_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun speakReportsDone() {
        val main = launch()
        var code = 0
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The shadow engine's init callback is fired by hand with SUCCESS before speaking.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        main.speak("water", object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) { code = resultCode }
        })
        assertEquals("water", shadowOf(tts).lastSpokenText)
        // When speaking ends, the receiver gets result code 100.
        waitFor { code == 100 }
    }

    @Test
    fun missingDictionaryReopensSplash() {
        // With no dictionary file, opening the search page sends the user back to the splash,
        // whether or not the installed preference is set.
        for (installed in listOf(false, true)) {
            if (installed) Prefs.putString(KozaApplication.DATABASE_INSTALLED, KozaApplication.DICTIONARY_ZIP)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.open(1)
            assertEquals(SplashScreenActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun portraitUnlessAutorotate() {
        // Portrait is the default; setting the autorotate preference leaves the orientation
        // unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, launch().requestedOrientation)
        Prefs.putBoolean("autorotate", true)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, launch().requestedOrientation)
    }
}
