/*
 * Covers both database layers. The newer AppDatabase is reached through FavouriteViewModel, and
 * the older one through app.roomDatabase's dao. resetDatabases() clears both singletons before
 * each test, so no test sees rows from another.
 */
package com.dalneVan

import com.dalneVan.data.database.AppDatabase
import com.dalneVan.data.model.Favorite
import com.dalneVan.db.room.database.FavoriteWordEntity
import com.dalneVan.db.room.database.WordEntity
import com.dalneVan.viewmodel.FavouriteViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomTest {
    @Before
    fun setUp() = resetDatabases()

    @Test
    fun viewModelInsertStoresRow() {
        // The view model inserts off the test thread, so the check polls with waitFor. It reads
        // through offMain because Room rejects queries on the main thread.
        FavouriteViewModel(app).insert(Favorite(0, "sun", "સૂર્ય"))
        waitFor { offMain { AppDatabase.getDatabase(app).favoriteDao().getWordByEnglish("sun") } != null }
    }

    @Test
    fun olderDatabaseSearchAndFavourites() {
        val dao = app.roomDatabase.getDao()
        // This makes ids "0" to "3". searchWords takes a LIKE pattern: "ab%" matches only words
        // that start with "ab", so "able" and "about" are found while "apple" and "cab" are not.
        dao.insertWords(listOf("able", "about", "apple", "cab").mapIndexed { i, w -> WordEntity("$i", w, "k$i", "m", "", "noun") })
        assertEquals(listOf("able", "about"), dao.searchWords("ab%").map { it.word })

        dao.insertFavorite(FavoriteWordEntity("1", "able", "k1", "m", "", "adjective"))
        dao.insertFavorite(FavoriteWordEntity("2", "about", "k2", "m", "", "adverb"))
        // Deleting by id "1" must leave the favourite with id "2" in place.
        dao.deleteFavorite("1")
        assertEquals(0, dao.getFavoritesById("1").size)
        assertEquals(1, dao.getFavoritesById("2").size)
    }
}
