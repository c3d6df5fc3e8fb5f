/*
 * Binds the night-mode switch to the DARK_MODE preference, which is off when unset. The stored
 * value is loaded into the switch before the listener is attached, so setting the initial state
 * writes nothing back. After that, each toggle is stored at once but not applied on this screen.
 */
package com.dalneVan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.dalneVan.KozaApplication
import com.dalneVan.R
import com.pixplicity.easyprefs.library.Prefs

/**
 * Night mode on or off, kept in the preferences; the application applies it at each start.
 */
class SettingsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        val darkMode: SwitchCompat = view.findViewById(R.id.switch_dark_mode)
        darkMode.isChecked = Prefs.getBoolean(KozaApplication.DARK_MODE, false)
        darkMode.setOnCheckedChangeListener { _, checked -> Prefs.putBoolean(KozaApplication.DARK_MODE, checked) }
        return view
    }
}
