/*
 * Room access to the favorite table. It inserts rows, replacing any conflicting row, deletes rows,
 * looks up a row by its English word, and gives a live list of the 30 newest entries ordered by
 * date.
 */
package com.dalneVan.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalneVan.data.model.Favorite

@Dao
interface FavoriteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favorite: Favorite)

    @Delete
    suspend fun delete(favorite: Favorite)

    /**
     * Returns at most one row, the first that matches.
     */
    @Query("SELECT * FROM favorite WHERE english = :english Limit 1")
    fun getWordByEnglish(english: String): Favorite

    /**
     * The LiveData emits again whenever the table changes. Older rows stay stored but are never
     * returned.
     */
    @Query("SELECT * FROM favorite ORDER BY date DESC LIMIT 30")
    fun getAllFavorites(): LiveData<List<Favorite>>
}
