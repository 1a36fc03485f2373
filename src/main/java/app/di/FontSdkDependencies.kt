/*
 * Lists the shared objects the font SDK reads: config, dispatchers, a diagnostic scope, a font
 * loader and repository, the font path map, a lifecycle and a Context.
 */
package app.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import config.SdkConfig
import font.FontLoader
import font.FontRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface FontSdkDependencies {
    val roktSdkConfig: SdkConfig
    val coroutineMainDispatcher: CoroutineDispatcher
    val diagnosticScope: CoroutineScope
    val roktLifeCycleObserver: FontLoader
    val coroutineIODispatcher: CoroutineDispatcher
    val fontFamilyStore: FontRepository
    val fontMap: Map<String, String>
    val lifecycle: Lifecycle
    val context: Context
}
