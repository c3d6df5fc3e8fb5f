/*
 * Runs MainActivity's HomeFragment list on the newer AppDatabase. It waits for the words to load,
 * filters them and opens one in DetailActivity from the activity package. It then checks that a
 * second open of the same word leaves one history row.
 */
package com.dalneVan

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dalneVan.activities.MainActivity
import com.dalneVan.activity.DetailActivity
import com.dalneVan.adapter.WordListAdapter
import com.dalneVan.data.database.AppDatabase
import com.dalneVan.data.model.Word
import com.dalneVan.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WordListTest {
    @Before
    fun setUp() = resetDatabases()

    @Test
    fun listFilterAndOpenWord() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container_body) as HomeFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = list.adapter as WordListAdapter
        // The adapter fills after an asynchronous load, so the test waits until it has rows.
        waitFor { adapter.itemCount > 0 }
        val english = AppDatabase.getDatabase(app).wordDao().getAllWords().await().map { it.english }
        // The bundled list holds 27 words, and getAllWords must return them sorted ascending.
        assertEquals(27, english.size)
        assertEquals(english.sorted(), english)

        // The upper-case query "AB" must find 6 rows, and an empty query must bring back all 27.
        adapter.filter("AB")
        assertEquals(6, adapter.itemCount)
        adapter.filter("")
        assertEquals(27, adapter.itemCount)
        adapter.filter("ap")
        // Under Robolectric the RecyclerView has no child rows until it is measured and laid out.
        // Without this step getChildAt(0) would be null.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        val row = list.getChildAt(0)
        assertEquals("apple", row.findViewById<TextView>(R.id.txtWord).text)

        val history = AppDatabase.getDatabase(app).historyDao()
        // A row click must start DetailActivity with the Word as a Parcelable under "WORD" and
        // store the word in history.
        row.performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        assertEquals("apple", started.getParcelableExtra<Word>("WORD")!!.english)
        waitFor { offMain { history.getWordByEnglish("apple") } != null }
        // The first row's id is kept, so the next wait can tell the reinserted row from it.
        val first = offMain { history.getWordByEnglish("apple") }
        row.performClick()
        // the row is deleted before the new one is inserted: wait for the new one
        waitFor { offMain { history.getWordByEnglish("apple") }?.id.let { it != null && it != first.id } }
        // After two opens of "apple", history must hold it once.
        assertEquals(listOf("apple"), history.getAllHistory().await().map { it.english })
    }
}
