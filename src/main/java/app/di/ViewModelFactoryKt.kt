/*
 * Composable helpers to bind a ViewModelFactory for a content block and read it back, failing when
 * none is bound.
 */
package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun getViewModelFactory(): ViewModelFactory = LocalViewModelFactory.getCurrent()
    ?: error("No ViewModelFactory was provided via LocalViewModelFactory")

@Composable
fun inject(
    viewModelFactory: ViewModelFactory,
    content: @Composable () -> Unit
) {
    // A nested inject overrides the factory for its own content.
    CompositionLocalProvider(
        LocalViewModelFactory.provideViewModelFactory(viewModelFactory),
        content = content
    )
}
