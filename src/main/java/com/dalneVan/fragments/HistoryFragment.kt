/*
 * History page: it takes the history LiveData from HistoryViewModel and shows it with the shared
 * wordList helper. Each row becomes a Word that carries only its English and Gujarati text, so its
 * id in the list is 0.
 */
package com.dalneVan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalneVan.data.model.Word
import com.dalneVan.viewmodel.HistoryViewModel
import com.dalneVan.viewmodel.WordViewModelFactory

/**
 * The words opened from a word list, newest first.
 */
class HistoryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(this, WordViewModelFactory(requireActivity().application))[HistoryViewModel::class.java]
        return wordList(inflater, container, viewModel.getAllWords()) { Word(english = it.english, gujarati = it.gujarati) }
    }
}
