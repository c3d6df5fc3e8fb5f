/*
 * Lists dictionary words in a RecyclerView and lets the user narrow them by an English prefix. It
 * keeps the full list and a filtered view. Rows are bound only from the filtered view. setWords
 * resets both lists, and filter always rebuilds the view from the full list. Tapping a row starts
 * a background write to the history table through AppDatabase, then opens DetailActivity with that
 * word passed as an extra.
 */
package com.dalneVan.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalneVan.R
import com.dalneVan.activity.DetailActivity
import com.dalneVan.data.database.AppDatabase
import com.dalneVan.data.model.History
import com.dalneVan.data.model.Word
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WordListAdapter : RecyclerView.Adapter<WordListAdapter.WordViewHolder>() {

    /**
     * The full list from the last setWords call. filter always starts from it, so an empty query
     * restores every word.
     */
    private var words = listOf<Word>()
    /**
     * What is actually shown. getItemCount and onBindViewHolder both index into this list, so it
     * must be the one that changes when the list changes.
     */
    private var filteredWords = listOf<Word>()

    class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val englishTextView: TextView = itemView.findViewById(R.id.txtWord)
        val gujaratiTextView: TextView = itemView.findViewById(R.id.txtMeaning)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.word_item, parent, false)
        return WordViewHolder(view)
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val currentWord = filteredWords[position]
        holder.englishTextView.text = currentWord.english
        holder.gujaratiTextView.text = currentWord.gujarati
        // Every row in this list hides the delete icon.
        holder.ivDelete.visibility = View.GONE
        // Set click listener to navigate to another activity
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context

            // The history write is launched in the background, and the activity starts without
            // waiting for it to finish.
            addToHistory(context, History(english = currentWord.english, gujarati = currentWord.gujarati))
            val intent = Intent(context, DetailActivity::class.java)

            // Only english and gujarati are copied into the extra. Any other Word fields take
            // their constructor defaults.
            intent.putExtra("WORD", Word(english = currentWord.english, gujarati = currentWord.gujarati))
            context.startActivity(intent)
        }

    }

    /**
     * Deleting then inserting leaves one row per English word. The new row gets History's default
     * values for its other fields, such as the date that getAllHistory sorts by.
     */
    private fun addToHistory(context: Context, word: History) {
        GlobalScope.launch {
            val database = AppDatabase.getDatabase(context)
            // Replace any existing entry for this word with a fresh one
            val existingWord = database.historyDao().getWordByEnglish(word.english)
            if (existingWord != null) {
                database.historyDao().delete(existingWord)
            }
            database.historyDao().insert(History(english = word.english, gujarati = word.gujarati))
        }
    }

    override fun getItemCount(): Int = filteredWords.size

    internal fun setWords(words: List<Word>) {
        this.words = words
        filteredWords = words
        notifyDataSetChanged()
    }

    fun filter(query: String) {
        filteredWords = if (query.isEmpty()) {
            words
        } else {
            // Prefix match that ignores case. For example, "ap" keeps "Apple" and "apt" but drops
            // "grape".
            words.filter { it.english.startsWith(query, ignoreCase = true)}
        }
        notifyDataSetChanged()
    }
}
