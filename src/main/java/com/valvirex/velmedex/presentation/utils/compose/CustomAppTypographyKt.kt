/*
 * Provides the deprecated typography to Compose through a static composition local.
 */
@file:JvmName("CustomAppTypographyKt")

package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * LocalCustomTypography handle default textStyle for all texts
 */
@Deprecated("Please migrate to the LocalCustomTheme from the VelmedexTheme.")
val LocalCustomTypography: ProvidableCompositionLocal<CustomAppTypography> = staticCompositionLocalOf {
    // Default used when no provider is present: a typography built from default font sizes.
    CustomAppTypography(CustomAppFontSizes())
}
