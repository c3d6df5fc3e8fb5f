package com.dalneVan.db.room.database

import androidx.room.RoomDatabase

/**
 * Room generates the concrete subclass; instances come from Room's builders, never direct
 * construction.
 */
abstract class AppRoomDatabase: RoomDatabase() {
    abstract fun getDao(): AppDao
}
