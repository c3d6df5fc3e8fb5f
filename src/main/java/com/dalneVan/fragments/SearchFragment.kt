/*
 * Shows MainActivity's search results in a plain ListView of "word - meaning" lines. Between
 * onResume and onPause the fragment is the activity's result listener. On resume it reruns the
 * activity's current query, so the list matches the search box. Only Room results are kept for
 * taps; Realm results are shown as text alone.
 */
package com.dalneVan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dalneVan.R
import com.dalneVan.SearchResultListener
import com.dalneVan.activities.MainActivity
import com.dalneVan.db.model.RealmWord
import com.dalneVan.db.room.database.WordEntity
import io.realm.RealmResults

/**
 * Lists MainActivity's search results while it is shown; a word from the Room store opens its
 * detail screen.
 */
class SearchFragment : Fragment(), SearchResultListener {
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * Row positions match the adapter only after showResults. showRealmResults empties this list,
     * so a tap on a Realm row finds nothing and is ignored.
     */
    private var roomResults = listOf<WordEntity>()

    /**
     * Throws if the fragment is detached or hosted by another activity.
     */
    private val main get() = requireActivity() as MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1)
        return ListView(requireContext()).apply {
            adapter = this@SearchFragment.adapter
            setOnItemClickListener { _, _, position, _ -> roomResults.getOrNull(position)?.let { main.openWordDetail(it) } }
        }
    }

    override fun onResume() {
        super.onResume()
        main.setResultListener(this)
        // Registering before the rerun lets the fresh results reach this fragment.
        main.searchWord(main.query)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering stops the activity from pushing results into a page that is no longer
        // shown.
        main.setResultListener(null)
    }

    override fun showRealmResults(results: RealmResults<RealmWord>) {
        roomResults = listOf()
        show(results.map { "${it.word} - ${it.meaning}" })
    }

    override fun showResults(results: List<WordEntity>) {
        roomResults = results
        show(results.map { "${it.word} - ${it.meaning}" })
    }

    override fun onVoiceSearchStarted() {
        Toast.makeText(requireContext(), R.string.message_speak_after_beep, Toast.LENGTH_SHORT).show()
    }

    /**
     * A submitted query that found nothing says so.
     */
    override fun setQuerySubmitted(submitted: Boolean) {
        // The adapter holds the rows shown last, so an empty adapter at submit time means no
        // matches.
        if (submitted && adapter.isEmpty) {
            Toast.makeText(requireContext(), R.string.no_result_found, Toast.LENGTH_SHORT).show()
        }
    }

    private fun show(rows: List<String>) {
        adapter.clear()
        adapter.addAll(rows)
    }
}
