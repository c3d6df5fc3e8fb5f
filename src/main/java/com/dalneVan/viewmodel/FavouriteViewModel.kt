/*
 * Exposes stored favorites as LiveData and saves new ones through the favorite DAO taken from the
 * app database.
 */
package com.dalneVan.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.dalneVan.data.database.AppDatabase
import com.dalneVan.data.model.Favorite

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavouriteViewModel(application: Application) : AndroidViewModel(application) {

    private val favoriteDao = AppDatabase.getDatabase(application).favoriteDao()
    private val allFavorites: LiveData<List<Favorite>> = favoriteDao.getAllFavorites()

    fun getAllFavorites(): LiveData<List<Favorite>> = allFavorites

    fun insert(word: Favorite) {
        // The write runs on the IO dispatcher, so insert returns before it finishes; clearing the
        // view model cancels it.
        viewModelScope.launch(Dispatchers.IO) {
            favoriteDao.insert(word)
        }
    }

}
