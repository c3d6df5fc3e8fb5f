package com.dalneVan

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.dalneVan.data.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KozaApplication : Application() {
    /**
     * Read only after onCreate.
     */
    lateinit var database: AppDatabase
        private set

    override fun onCreate() {
        super.onCreate()
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@KozaApplication) {}
        }
        // Assigned on the main thread after the ad launch; the ad SDK setup runs on IO in parallel
        // and never delays this.
        database = AppDatabase.getDatabase(this)
    }
}
