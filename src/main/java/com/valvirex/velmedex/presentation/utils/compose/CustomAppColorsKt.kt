package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 *  A CompositionLocal property representing the default colors for the custom application color palette.
 *  This property provides access to custom color values throughout the composition hierarchy.
 *  It defaults to an instance of CustomAppColors.LightCustomAppColors, which contains a set of
 *  custom colors for various UI elements within the application.
 */
@Deprecated(message = "Please migrate to the LocalCustomTheme from the VelmedexTheme.")
val LocalCustomColorsPalette: ProvidableCompositionLocal<CustomAppColors> =
    staticCompositionLocalOf<CustomAppColors> { CustomAppColors.LightCustomAppColors() }
