/*
 * Creates RoktViewModel instances from view-model creation extras, deriving a SavedStateHandle and
 * passing it to the injected factory.
 */
package com.raltetia.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ViewModelFactory
import com.raltetia.roktsdk.ui.RoktViewModel

class RoktViewModelCreator(private val factory: ViewModelFactory) : (CreationExtras) -> ViewModel {
    override fun invoke(viewModelCreationExtras: CreationExtras): ViewModel {
        // The extras must carry the saved-state and store owners, or this throws.
        val handle = viewModelCreationExtras.createSavedStateHandle()
        return factory.obtainViewModel(
            RoktViewModel::class.java,
            handle
        )
    }
}
