/*
 * Wraps a private composition local holding a ViewModelFactory, exposing a read and a provided
 * value to bind one.
 */
package app.di

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf

/**
 * Holds the [ViewModelFactory] made available to the composition.
 */
object LocalViewModelFactory {

    @SuppressLint("ComposeCompositionLocalUsage")
    private val viewModelFactoryStore = compositionLocalOf<ViewModelFactory?> { null }

    @Composable
    fun getCurrent(): ViewModelFactory? = viewModelFactoryStore.current

    fun provideViewModelFactory(viewModelFactory: ViewModelFactory): ProvidedValue<ViewModelFactory?> =
        viewModelFactoryStore.provides(viewModelFactory)
}
