package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A factory that builds a ViewModel from a `SavedStateHandle`.
 */
interface AssistedViewModelFactory<T : ViewModel> {
    /**
     * Returns a ViewModel built around the supplied saved state handle.
     */
    fun create(handle: SavedStateHandle): T
}
