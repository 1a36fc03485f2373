package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A CompositionLocal property representing the custom application's font sizes.
 * This property provides access to custom font sizes throughout the composition hierarchy.
 * Defaults to an instance of CustomAppFontSizes.
 */
@Deprecated(message = "Please migrate to the LocalCustomTheme from the VelmedexTheme.")
val LocalCustomFontSizes: ProvidableCompositionLocal<CustomAppFontSizes> =
    staticCompositionLocalOf { CustomAppFontSizes() }
