/*
 * Resolves a ViewModel class to a registered assisted factory provider and builds the instance
 * from a SavedStateHandle, implementing ViewModelFactory for composition-level lookup.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Provider

class AssistedViewModelProvider(
    private val assistedFactories: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<AssistedViewModelFactory<*>>>
) : ViewModelFactory {
    override fun <VM : ViewModel> obtainViewModel(modelClass: Class<VM>, handle: SavedStateHandle): VM {
        // Falls back to the first registered class that modelClass is assignable from
        var assistedFactoryProvider = assistedFactories[modelClass] ?: run {
            // Entry order follows the map's iteration order; a match needs each key to be
            // modelClass itself or a subtype of it.
            val entry = assistedFactories.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }
            entry?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        }

        return try {
            assistedFactoryProvider.get().create(handle) as VM
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
