package com.dalneVan

import android.app.Application
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import com.google.android.gms.ads.MobileAds
import com.dalneVan.data.database.AppDatabase
import com.dalneVan.data.database.ZipUtil
import com.dalneVan.db.helper.WordDatabaseHelper
import com.dalneVan.db.room.database.AppRoomDatabase
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KozaApplication : Application() {
    /**
     * Read only after onCreate.
     */
    lateinit var database: AppDatabase
        private set

    /**
     * The older word/favorite/history store that the Java screens query on the main thread.
     */
    val roomDatabase: AppRoomDatabase by lazy {
        Room.databaseBuilder(this, AppRoomDatabase::class.java, ROOM_DATABASE_NAME)
            .allowMainThreadQueries().build()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Prefs.initPrefs(this)
        // The settings page keeps the choice; it takes effect here, at each start.
        AppCompatDelegate.setDefaultNightMode(
            if (Prefs.getBoolean(DARK_MODE, false)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@KozaApplication) {}
        }
        // Assigned on the main thread after the ad launch; the ad SDK setup runs on IO in parallel
        // and never delays this.
        database = AppDatabase.getDatabase(this)
    }

    /**
     * Set while one of MainActivity's screens is started.
     */
    var appVisible = false

    /**
     * Unzips the bundled dictionary into the databases folder, once: again only after the
     * DATABASE_INSTALLED preference has been removed.
     */
    fun prepareDatabase() {
        if (Prefs.getString(DATABASE_INSTALLED, null) == null) {
            ZipUtil.unzipDatabase(this, DICTIONARY_ZIP, WordDatabaseHelper.DATABASE_NAME)
            Prefs.putString(DATABASE_INSTALLED, DICTIONARY_ZIP)
        }
    }

    /**
     * Size in bytes of the installed dictionary, 0 when none is installed.
     */
    fun getDatabaseSize(): Long = getDatabasePath(WordDatabaseHelper.DATABASE_NAME).length()

    companion object {
        const val DATABASE_INSTALLED = "com.dalneVan.DATABASE_INSTALLED"
        const val DICTIONARY_ZIP = "dictionary.zip"
        const val DARK_MODE = "dark_mode"

        const val ROOM_DATABASE_NAME = "koza_room.db"

        private lateinit var instance: KozaApplication

        @JvmStatic
        fun getInstance(): KozaApplication = instance

        /**
         * No font file ships with the app: words and texts use the system typefaces.
         */
        @JvmStatic
        fun getWordTypeface(): Typeface = Typeface.DEFAULT_BOLD

        @JvmStatic
        fun getTextTypeface(): Typeface = Typeface.DEFAULT
    }
}
