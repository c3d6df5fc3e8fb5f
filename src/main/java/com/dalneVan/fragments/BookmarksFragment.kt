/*
 * Builds the favourites page and the shared word list that the history page also uses. The
 * fragment takes the favourites LiveData from FavouriteViewModel and passes it to wordList with a
 * mapper to Word. wordList inflates fragment_home, attaches a WordListAdapter and refills it from
 * each emitted list.
 */
package com.dalneVan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneVan.R
import com.dalneVan.adapter.WordListAdapter
import com.dalneVan.data.model.Word
import com.dalneVan.viewmodel.FavouriteViewModel
import com.dalneVan.viewmodel.WordViewModelFactory

/**
 * The words marked as favourites in the detail screen, newest first.
 */
class BookmarksFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is keyed to this fragment, and the factory hands the application to the
        // AndroidViewModel it builds.
        val viewModel = ViewModelProvider(this, WordViewModelFactory(requireActivity().application))[FavouriteViewModel::class.java]
        // Only the English and Gujarati text carry over, so the Word id stays 0 and the stored
        // date is dropped.
        return wordList(inflater, container, viewModel.getAllFavorites()) { Word(english = it.english, gujarati = it.gujarati) }
    }
}

/**
 * The fragment_home list showing the rows of [rows] as words; a tap opens the word's detail.
 */
internal fun <T> Fragment.wordList(inflater: LayoutInflater, container: ViewGroup?, rows: LiveData<List<T>>, toWord: (T) -> Word): View {
    val view = inflater.inflate(R.layout.fragment_home, container, false)
    val adapter = WordListAdapter()
    val recyclerView: RecyclerView = view.findViewById(R.id.recyclerview)
    recyclerView.adapter = adapter
    recyclerView.layoutManager = LinearLayoutManager(context)
    // Observing through viewLifecycleOwner ties updates to the view, so a recreated view does not
    // stack observers. Each emission replaces the adapter's whole list.
    rows.observe(viewLifecycleOwner) { adapter.setWords(it.map(toWord)) }
    return view
}
