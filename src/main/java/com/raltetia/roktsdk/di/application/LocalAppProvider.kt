package com.raltetia.roktsdk.di.application

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Reading this without an enclosing provider throws.
 */
internal val LocalAppProvider: ProvidableCompositionLocal<AppProvider> =
    compositionLocalOf { error("No app provider found!") }
