package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A CompositionLocal property representing the custom application's font families.
 * This property provides access to custom font family values throughout the composition hierarchy.
 * Defaults to an instance of CustomAppFontFamily.
 */
@Deprecated(message = "Please migrate to the LocalCustomTheme from the VelmedexTheme.")
val LocalCustomFontFamily: ProvidableCompositionLocal<CustomAppFontFamily> =
    staticCompositionLocalOf { CustomAppFontFamily() }
