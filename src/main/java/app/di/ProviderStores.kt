/*
 * Composition locals for the shared SDK dependencies and a plugin id; each throws
 * IllegalStateException when read unprovided.
 */
package app.di

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val commonProviderStore: ProvidableCompositionLocal<FontSdkDependencies> =
    compositionLocalOf { error("No common provider found!") }

val pluginIdStore: ProvidableCompositionLocal<String> =
    compositionLocalOf { error("No PluginId found!") }
