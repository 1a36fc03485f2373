/*
 * The app's Compose theme: builds the custom design tokens for the current brand and screen class,
 * publishes them through LocalCustomTheme and wraps the content in MaterialTheme with the brand's
 * color scheme.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.getVelmedexColorScheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

/**
 * Outside VelmedexTheme this falls back to the phone theme of the current brand.
 */
val LocalCustomTheme = staticCompositionLocalOf<CustomVelmedexTheme> { createCustomVelmedexTheme() }

@Composable
fun VelmedexTheme(content: @Composable () -> Unit) {
    // 600dp is the tablet cut-off, as in ComposeVelmedexTheme.
    val isTablet = LocalConfiguration.current.screenWidthDp >= 600
    // Token objects read the brand when they are built, so a new brand builds a new theme.
    val brand = BrandManager.INSTANCE.currentBrand
    val customTheme = remember(brand, isTablet) { createCustomVelmedexTheme(isTablet) }
    CompositionLocalProvider(LocalCustomTheme provides customTheme) {
        MaterialTheme(
            colorScheme = getVelmedexColorScheme(),
            content = content
        )
    }
}
