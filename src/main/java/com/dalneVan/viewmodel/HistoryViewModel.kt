/*
 * Exposes stored history entries as LiveData and adds new ones through the history DAO taken from
 * the app database.
 */
package com.dalneVan.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.dalneVan.data.database.AppDatabase
import com.dalneVan.data.model.History

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryViewModel(application: Application) : AndroidViewModel(application) {

    private val historyDao = AppDatabase.getDatabase(application).historyDao()
    /**
     * Fetched once at construction, so getAllWords hands every observer this same LiveData
     * instance rather than querying again.
     */
    private val allWords: LiveData<List<History>> = historyDao.getAllHistory()

    fun getAllWords(): LiveData<List<History>> = allWords

    fun insert(word: History) {
        viewModelScope.launch(Dispatchers.IO) {
            historyDao.insert(word)
        }
    }
}
