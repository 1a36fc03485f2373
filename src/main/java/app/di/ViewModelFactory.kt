package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Accepts a savedStateHandle & returns a ViewModel for a given modelClass.
 */
interface ViewModelFactory {
    /**
     * Returns a VM for modelClass, built with the supplied handle.
     */
    fun <VM : ViewModel> obtainViewModel(modelClass: Class<VM>, handle: SavedStateHandle): VM
}
