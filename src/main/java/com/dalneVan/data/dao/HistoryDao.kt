/*
 * Room access to the history table. It inserts with replace on conflict, deletes, looks up by
 * English word, and gives a live list of the 30 newest rows by date. WordListAdapter uses the
 * lookup and delete to keep one row per word.
 */
package com.dalneVan.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalneVan.data.model.History

@Dao
interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: History)

    @Delete
    suspend fun delete(history: History)

    @Query("SELECT * FROM history WHERE english = :english Limit 1")
    fun getWordByEnglish(english: String): History

    /**
     * Caps what observers receive at 30 rows. Rows past that limit stay in the table.
     */
    @Query("SELECT * FROM history ORDER BY date DESC LIMIT 30")
    fun getAllHistory(): LiveData<List<History>>
}
