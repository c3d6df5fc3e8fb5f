package com.dalneVan.fragments

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalneVan.R
import com.dalneVan.adapter.WordListAdapter
import com.dalneVan.viewmodel.WordViewModel
import com.dalneVan.viewmodel.WordViewModelFactory

class HomeFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: WordListAdapter
    private lateinit var wordViewModel: WordViewModel

    private lateinit var searchMenuItem: MenuItem
    private lateinit var searchView: SearchView

    private lateinit var voiceInputLauncher: ActivityResultLauncher<Intent>
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Both launchers are registered here because registerForActivityResult must be called before
     * the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the ActivityResultLauncher for voice input
        voiceInputLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                // Get the recognized text from the result data
                val recognizedText =
                    result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // The recognizer may return no list or an empty one; only the first,
                // highest-ranked match is used.
                if (!recognizedText.isNullOrEmpty()) {
                    search(recognizedText[0])    // Handle the recognized text
                }
            }
        }

        // Initialize the permission launcher to request microphone permission
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Permission granted, proceed with voice recognition
                startVoiceRecognition()
            } else {
                // Permission denied, show an informative alert or message
                showPermissionDeniedDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is never called and searchMenuItem and searchView stay
        // uninitialised.
        setHasOptionsMenu(true) // Necessary to add a menu

        val view = inflater.inflate(R.layout.fragment_home, container, false)
        recyclerView = view.findViewById(R.id.recyclerview)
        adapter = WordListAdapter()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        val factory = WordViewModelFactory(requireActivity().application)
        // Scoped to this fragment, so the view model lives across rotation but not across leaving
        // the fragment.
        wordViewModel = ViewModelProvider(this, factory)[WordViewModel::class.java]

        // Observed with viewLifecycleOwner so a recreated view does not leave an old observer
        // updating a dead adapter.
        wordViewModel.getAllWords().observe(viewLifecycleOwner) { words ->
            words?.let { adapter.setWords(it) }
        }

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu, unless the hosting activity already did
        if (menu.findItem(R.id.action_search) == null) inflater.inflate(R.menu.menu_main, menu)

        // Get the MenuItem for searching
        searchMenuItem = menu.findItem(R.id.action_search)
        // The voice item must exist in menu_main; findItem returns null otherwise and the listener
        // call below fails.
        val voiceItem = menu.findItem(R.id.action_voice_search)

        // Get the SearchView from the MenuItem
        searchView = searchMenuItem.actionView as SearchView
        searchView.queryHint = "Search..."

        // Setup voice search menu item click listener
        voiceItem.setOnMenuItemClickListener {
            // Check if the microphone permission is granted
            if (checkMicrophonePermission()) {
                // Permission granted, start voice recognition
                startVoiceRecognition()
            } else {
                // Permission not granted, request permission
                requestMicrophonePermission()
            }
            // Returning true marks the click as handled so it is not passed on to
            // onOptionsItemSelected.
            true
        }

        // Set MenuItem.OnActionExpandListener to hide the action bar's custom view when SearchView is expanded
        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // Hide the action bar's custom view when SearchView is expanded
                (activity as? AppCompatActivity)?.supportActionBar?.customView?.visibility = View.GONE
                return true // Return true to expand the action view
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Show the action bar's custom view when SearchView is collapsed
                (activity as? AppCompatActivity)?.supportActionBar?.customView?.visibility = View.VISIBLE
                return true // Return true to collapse the action view
            }
        })

        // Set SearchView.OnQueryTextListener to filter the list as the user types
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit and change both filter, so a voice result submitted through setQuery filters
            // the same way as typing.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let { adapter.filter(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { adapter.filter(it) }
                return true
            }
        })
    }

    /**
     * Checked on every tap because the user can revoke the permission in settings at any time.
     */
    private fun checkMicrophonePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.RECORD_AUDIO
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    private fun requestMicrophonePermission() {
        requestPermissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
    }

    private fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now...")

        voiceInputLauncher.launch(intent)
    }

    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Permission Denied")
            .setMessage("Microphone access is required to enable voice search functionality. Please grant permission in the app settings.")
            .setPositiveButton("OK", null)
            .create()
            .show()
    }

    private fun search(query: String) {
        // Expanding first shows the SearchView; it also needs onCreateOptionsMenu to have run, or
        // searchMenuItem is uninitialised.
        searchMenuItem.expandActionView()
        searchView.setQuery(query, true)
    }
}
