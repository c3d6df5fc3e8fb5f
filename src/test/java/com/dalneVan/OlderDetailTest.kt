/*
 * Robolectric tests for DetailActivity on the older WordEntity model. Each test builds the
 * activity through open(), which puts the word in the "word" extra and sometimes a POSITION. The
 * tests then check the views it fills, the history and favourites tables behind app.roomDatabase,
 * the result it returns on back, the share chooser and which banner it adds. The last test turns
 * on the facebook_ads preference through Prefs before it opens the activity a second time.
 */
package com.dalneVan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalneVan.activities.DetailActivity
import com.dalneVan.db.room.database.WordEntity
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OlderDetailTest {
    /**
     * The meaning holds two senses split by "; ". The tests expect them back as two rows, and
     * joined with ", " in the favourite row and in the share text. The pronunciation and type come
     * back together as "ebl(adjective)".
     */
    private val able = WordEntity("3", "able", "k3", "સક્ષમ; લાયક", "ebl", "adjective")

    /**
     * A null word leaves the "word" extra out, which the toast test needs. POSITION=2 is added
     * only when asked. setup() drives the activity through create, start and resume, so onCreate's
     * views and inserts are done when this returns.
     */
    private fun open(word: WordEntity?, position: Boolean = false): DetailActivity {
        val intent = Intent(app, DetailActivity::class.java)
        word?.let { intent.putExtra("word", it) }
        if (position) intent.putExtra("POSITION", 2)
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsWordAndStoresRecent() {
        val activity = open(able)
        assertEquals("able", activity.findViewById<TextView>(R.id.txtWord).text)
        val pronounce = activity.findViewById<TextView>(R.id.txtPronouce)
        assertEquals("ebl(adjective)", pronounce.text)
        assertEquals(View.VISIBLE, pronounce.visibility)
        val meanings = activity.findViewById<LinearLayout>(R.id.llMeaningContainer)
        assertEquals(listOf("સક્ષમ", "લાયક"), (0 until meanings.childCount).map { (meanings.getChildAt(it) as TextView).text.toString() })
        // Opening a word alone must store it once in history, keyed by its id "3".
        assertEquals(1, app.roomDatabase.query("SELECT * FROM history WHERE id = '3'", null).count)

        // A pronunciation that is the literal text "null" must hide the pronunciation view, not
        // show "null(adjective)".
        val hidden = open(able.copy(pronunciation = "null")).findViewById<TextView>(R.id.txtPronouce)
        assertEquals(View.GONE, hidden.visibility)
    }

    @Test
    fun favouriteToggleAndBackResult() {
        val activity = open(able, position = true)
        val button = activity.findViewById<ImageView>(R.id.ivFavorite)
        val dao = app.roomDatabase.getDao()
        // The first click adds a favourite and switches the icon to ic_favorite_on.
        // createdFromResId on the shadow drawable tells which resource the ImageView holds now.
        button.performClick()
        assertEquals("સક્ષમ, લાયક", dao.getFavoritesById("3").single().meaning)
        assertEquals(R.drawable.ic_favorite_on, shadowOf(button.drawable).createdFromResId)
        // A second click deletes the favourite and restores ic_favorite_off, so the toggle is
        // symmetric.
        button.performClick()
        assertTrue(dao.getFavoritesById("3").isEmpty())
        assertEquals(R.drawable.ic_favorite_off, shadowOf(button.drawable).createdFromResId)
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // WordEntity supports copy(), so it is a data class, and the comparison is by value: the
        // returned extra need only match every field of able.
        assertEquals(able, shadowOf(activity).resultIntent.getSerializableExtra("word"))
    }

    @Test
    fun noWordShowsToast() {
        // With no word extra the activity shows toast_oops and writes no history row.
        open(null)
        assertEquals(app.getString(R.string.toast_oops), ShadowToast.getTextOfLatestToast())
        assertEquals(0, app.roomDatabase.query("SELECT * FROM history", null).count)
    }

    @Test
    fun shareSendsWordAndMeaning() {
        val activity = open(able)
        activity.findViewById<ImageView>(R.id.ivShare).performClick()
        // The share goes through a chooser, so the started intent is the chooser and the send
        // intent sits inside it under EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("able : સક્ષમ, લાયક", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun bannerFollowsFacebookPreference() {
        // With facebook_ads unset, the Google AdView goes first into adViewContainer and
        // adViewMain stays empty.
        val admob = open(able)
        assertTrue(admob.findViewById<RelativeLayout>(R.id.adViewContainer).getChildAt(0) is com.google.android.gms.ads.AdView)
        assertEquals(0, admob.findViewById<RelativeLayout>(R.id.adViewMain).childCount)

        Prefs.putBoolean("facebook_ads", true)
        val facebook = open(able).findViewById<RelativeLayout>(R.id.adViewMain)
        assertEquals(View.VISIBLE, facebook.visibility)
        assertTrue(facebook.getChildAt(0) is com.facebook.ads.AdView)
    }
}
