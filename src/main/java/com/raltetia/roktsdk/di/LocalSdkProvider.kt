package com.raltetia.roktsdk.di

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Throws on read unless an enclosing provider supplies the component.
 */
internal val LocalSdkProvider: ProvidableCompositionLocal<RoktSdkComponent> =
    compositionLocalOf { error("No RoktSdkComponent found!") }
