package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A CompositionLocal property representing the custom application's border radius system.
 * This property provides access to custom border radius values throughout the composition hierarchy.
 * Defaults to an instance of CustomAppBorderRadius.
 */
@Deprecated(message = "Please migrate to the LocalCustomTheme from the VelmedexTheme.")
val LocalCustomBorderRadius: ProvidableCompositionLocal<CustomAppBorderRadius> =
    staticCompositionLocalOf { CustomAppBorderRadius() }
