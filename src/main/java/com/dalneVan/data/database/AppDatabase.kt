/*
 * Declares the Room database for the Word, History and Favorite tables. It hands out one shared
 * instance per process. On first creation, Room copies the prebuilt asset file, so the app starts
 * with its word data already filled in.
 */
package com.dalneVan.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalneVan.data.dao.FavoriteDao
import com.dalneVan.data.dao.HistoryDao
import com.dalneVan.data.dao.WordDao
import com.dalneVan.data.model.Favorite
import com.dalneVan.data.model.History
import com.dalneVan.data.model.Word

@Database(entities = [Word::class, History::class, Favorite::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun wordDao(): WordDao
    abstract fun historyDao(): HistoryDao
    abstract fun favoriteDao(): FavoriteDao

    companion object {
        /**
         * Used both as the on-device database file name and as the asset that Room copies from
         * when that file does not exist yet.
         */
        const val DATABASE_NAME = "gujarati.sqlite"

        /**
         * Volatile makes a write from one thread visible to reads on other threads without taking
         * the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // Double-checked: the volatile read avoids locking once built; the lock and the
            // re-read inside it stop two threads building separate instances on first call.
            return INSTANCE ?: synchronized(this) {
                // Uses the application context so the singleton does not hold on to whatever
                // Activity first called it.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                ).createFromAsset(DATABASE_NAME).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
