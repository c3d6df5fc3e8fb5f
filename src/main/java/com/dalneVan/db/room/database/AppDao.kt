/*
 * Room queries over the word, favorite and history tables. Word lists come back sorted by word,
 * and searchWords takes a LIKE pattern, so the caller adds its own % wildcard. Every insert uses
 * REPLACE, so a row whose id already exists overwrites the stored one instead of failing.
 */
package com.dalneVan.db.room.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppDao {
    @Query("SELECT * FROM word ORDER BY word")
    fun getAllWords(): List<WordEntity>

    /**
     * pattern is a LIKE pattern: "ab%" gives the words starting with "ab".
     */
    @Query("SELECT * FROM word WHERE word LIKE :pattern ORDER BY word")
    fun searchWords(pattern: String): List<WordEntity>

    @Query("SELECT * FROM favorite WHERE id = :id")
    fun getFavoritesById(id: String): List<FavoriteWordEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(word: FavoriteWordEntity)

    @Query("DELETE FROM favorite WHERE id = :id")
    fun deleteFavorite(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecent(word: RecentWordEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecentWords(words: List<RecentWordEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWords(words: List<WordEntity>)
}
