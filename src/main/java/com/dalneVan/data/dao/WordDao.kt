/*
 * Room access to the words table. It gives a live list sorted by English, inserts with replace on
 * conflict, and looks up a single word.
 */
package com.dalneVan.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalneVan.data.model.Word

@Dao
interface WordDao {
    /**
     * Sorted alphabetically by English. The LiveData emits again after any change to the table.
     */
    @Query("SELECT * FROM words ORDER BY english")
    fun getAllWords(): LiveData<List<Word>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(word: Word)

    @Query("SELECT * FROM words WHERE english = :english Limit 1")
    fun getWordByEnglish(english: String): Word
}
