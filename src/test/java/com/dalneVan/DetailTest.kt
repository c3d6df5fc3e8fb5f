/*
 * Robolectric test of the detail screen in package activity. It starts DetailActivity with a Word
 * under the WORD extra and toggles the favourite button twice. Each time it checks both the icon
 * and the favourite table. It then checks the text that sharing sends.
 */
package com.dalneVan

import android.content.Intent
import android.widget.ImageView
import com.dalneVan.activity.DetailActivity
import com.dalneVan.data.database.AppDatabase
import com.dalneVan.data.model.Word
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    @Before
    fun setUp() = resetDatabases()

    /**
     * The shadow records the resource id the drawable was loaded from, so the icon can be compared
     * with R.drawable ids.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun favouriteToggleAndShare() {
        val intent = Intent(app, DetailActivity::class.java).putExtra("WORD", Word(english = "milk", gujarati = "દૂધ"))
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        val favorites = AppDatabase.getDatabase(app).favoriteDao()
        val button = activity.findViewById<ImageView>(R.id.ivFavorite)

        button.performClick()
        waitFor { icon(button) == R.drawable.ic_favorite_on }
        // The first click stores milk with its Gujarati text; the second click removes the row.
        assertEquals("દૂધ", offMain { favorites.getWordByEnglish("milk") }.gujarati)
        button.performClick()
        waitFor { icon(button) == R.drawable.ic_favorite_off }
        assertNull(offMain { favorites.getWordByEnglish("milk") })

        activity.findViewById<ImageView>(R.id.ivShare).performClick()
        // Sharing starts a chooser whose EXTRA_INTENT is the send intent, with text in the form
        // "english - gujarati".
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("milk - દૂધ", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
