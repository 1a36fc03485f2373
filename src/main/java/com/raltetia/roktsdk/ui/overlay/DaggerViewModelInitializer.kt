package com.raltetia.roktsdk.ui.overlay

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltetia.roktsdk.ui.RoktViewModel
import app.di.ViewModelFactory

/**
 * Initializer for the Compose viewModel API: builds the [RoktViewModel]
 * through the injected [ViewModelFactory], handing it a [SavedStateHandle]
 * created from the creation extras.
 */
internal fun daggerViewModelInitializer(
    factory: ViewModelFactory,
): (CreationExtras) -> RoktViewModel =
    { extras ->
        val handle: SavedStateHandle = extras.createSavedStateHandle()
        factory.obtainViewModel(RoktViewModel::class.java, handle)
    }
