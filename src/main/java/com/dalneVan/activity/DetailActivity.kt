/*
 * Shows one Word passed in the intent extra "WORD", lets the user toggle it as a favorite or share
 * it, and loads a banner ad. onCreate binds the views, gets the FavoriteDao, fills both text views
 * and checks on an IO coroutine whether a favorite already exists for the English text. The
 * favorite toggle later reads both strings back from the text views rather than from the Word, so
 * it depends on onCreate having filled them. Database calls run off the main thread, and icon and
 * toast updates switch back to Main.
 */
package com.dalneVan.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalneVan.R
import com.dalneVan.data.dao.FavoriteDao
import com.dalneVan.data.database.AppDatabase
import com.dalneVan.data.model.Favorite
import com.dalneVan.data.model.Word

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailActivity : AppCompatActivity() {



    private lateinit var englishWord: TextView
    private lateinit var gujaratiWord: TextView
    private lateinit var ivShare: ImageView
    lateinit var ivFavorite: ImageView
    private lateinit var favoriteDao: FavoriteDao



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        englishWord = findViewById(R.id.tvEnglishWord)
        gujaratiWord = findViewById(R.id.tvMeaningWord)
        ivFavorite = findViewById(R.id.ivFavorite)
        ivShare = findViewById(R.id.ivShare)

         // favoriteDao has to be assigned before the startup lookup and before any tap, since both
         // reach it through getFavourite.
         favoriteDao = AppDatabase.getDatabase(this).favoriteDao()
        val word = intent.getParcelableExtra<Word>("WORD")


        // With no extra, the text views keep whatever the layout gives them, and a favorite tap
        // still acts on that text.
        if (word != null) {
            englishWord.text = word.english
            gujaratiWord.text = word.gujarati

            // Only the "on" icon is set here; when no row matches, the icon stays as the layout
            // sets it. This scope is not tied to the activity lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                val matchingWord = getFavourite(word.english)
                if (matchingWord != null) {
                    withContext(Dispatchers.Main) {
                        ivFavorite.setImageResource(R.drawable.ic_favorite_on)
                    }
                }
            }
        }


        ivFavorite.setOnClickListener{
            saveOrDeleteFavorites()
        }

        ivShare.setOnClickListener{
            // The captured word may be null, in which case shareWord does nothing.
            shareWord(word)
        }

        val adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("AdMob", "Ad failed to load: ${error.message}")
            }
            override fun onAdLoaded() {
                Log.d("AdMob", "Ad failed to load: onAdLoaded")
                super.onAdLoaded()


            }
        }



    }
    private fun shareWord(word: Word?) {
        if (word != null) {
            // For example, an English word "apple" is shared as "apple - " followed by its
            // Gujarati meaning.
            val shareText = "${word.english} - ${word.gujarati}"
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareText)
                type = "text/plain"
            }
            // The chooser asks for a target app on every share instead of reusing a default.
            startActivity(Intent.createChooser(shareIntent, "Share word via"))
        }
    }





    /**
     * Favorites are looked up by English text alone, so that text acts as the key for a row.
     */
    private suspend fun getFavourite(englishWord: String): Favorite? {
        return favoriteDao.getWordByEnglish(englishWord)
    }

    /**
     * The toolbar's up arrow behaves like the back button and returns to the previous screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    private fun saveOrDeleteFavorites() {
        // Each tap starts a lookup-then-write that is tied to no lifecycle; the taps run one at a
        // time, so a second quick tap sees the first one's row.
        CoroutineScope(favoriteDispatcher).launch {
            try {
                // Toggling is keyed on the English text currently shown, not on the Word from the
                // intent.
                val word = getFavourite(englishWord.text.toString())
                if (word == null) {
                    // Insert the favorite if not present
                    favoriteDao.insert(
                        Favorite(0, englishWord.text.toString(), gujaratiWord.text.toString())
                    )
                    withContext(Dispatchers.Main) {
                        ivFavorite.setImageResource(R.drawable.ic_favorite_on)
                        Toast.makeText(this@DetailActivity, "Added to favorites", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Delete the favorite if it exists
                    favoriteDao.delete(word)
                    withContext(Dispatchers.Main) {
                        ivFavorite.setImageResource(R.drawable.ic_favorite_off)
                        Toast.makeText(this@DetailActivity, "Removed from favorites", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@DetailActivity, "Failed to remove from favorites: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        /**
         * One thread lives in the companion object, so favorite toggles from every DetailActivity
         * instance run one after another.
         */
        private val favoriteDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
}
