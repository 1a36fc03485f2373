package com.valvirex.velmedex.presentation.session.profile

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import presentation.shared.SessionSharedViewModel

/**
 * Fábrica para crear instancias de ViewModel con estado guardado para SessionFragment
 *
 */
class SavedStateSessionFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: SessionFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The fragment's saved-state owner supplies the handle, but the view model itself is kept in
     * the activity's store.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Crear el factory para SessionViewModel
        val viewModelFactory = SessionViewModelFactory(fragment, handle)

        // Usar la activity como owner para el ViewModel
        val viewModelProvider = ViewModelProvider(
            fragment.requireActivity(),
            viewModelFactory
        )

        // An activity-scoped instance that already exists is returned as is, so this handle is
        // only used the first time it is created.
        return viewModelProvider.get(SessionSharedViewModel::class.java) as T
    }
}
