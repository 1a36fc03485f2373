package com.raltetia.roktsdk.di

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Reading this without an enclosing provider throws.
 */
internal val LocalSdkProvider: ProvidableCompositionLocal<RoktSdkComponent> =
    compositionLocalOf { error("No sdk provider found!") }
