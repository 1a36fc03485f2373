/*
 * Wraps composable content under a key and is told of removed keys.
 */
package app.saveable

import androidx.compose.runtime.Composable

interface SaveableProvider {

    @Composable
    fun provideContent(key: Any, content: @Composable () -> Unit)

    fun onKeyRemoved(key: Any)
}
