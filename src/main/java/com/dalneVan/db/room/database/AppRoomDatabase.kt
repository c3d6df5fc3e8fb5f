/*
 * Room database over word, favorite and recent-word tables, exposed through one DAO.
 */
package com.dalneVan.db.room.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [WordEntity::class, FavoriteWordEntity::class, RecentWordEntity::class], version = 1, exportSchema = false)
abstract class AppRoomDatabase: RoomDatabase() {
    /**
     * Room generates this accessor's implementation.
     */
    abstract fun getDao(): AppDao
}
