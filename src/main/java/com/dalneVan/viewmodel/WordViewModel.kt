/*
 * Exposes stored words as LiveData for the home list and inserts new words through the word DAO
 * off the main thread.
 */
package com.dalneVan.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.dalneVan.data.database.AppDatabase
import com.dalneVan.data.model.Word

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordViewModel(application: Application) : AndroidViewModel(application) {

    private val wordDao = AppDatabase.getDatabase(application).wordDao()
    private val allWords: LiveData<List<Word>> = wordDao.getAllWords()

    fun getAllWords(): LiveData<List<Word>> = allWords

    fun insert(word: Word) {
        // On IO in viewModelScope: callers don't wait, and clearing the view model cancels pending
        // inserts.
        viewModelScope.launch(Dispatchers.IO) {
            wordDao.insert(word)
        }
    }
}
