/*
 * Adds nothing to its parent; the view models it builds receive the given application.
 */
package com.dalneVan.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider

class WordViewModelFactory(application: Application) : ViewModelProvider.AndroidViewModelFactory(application)
