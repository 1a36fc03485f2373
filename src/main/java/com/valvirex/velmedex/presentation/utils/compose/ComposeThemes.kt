/*
 * Provides the legacy app theme for Compose. It builds the app's custom design tokens, publishes
 * them through composition locals together with a ripple configuration, and wraps the content in
 * MaterialTheme. Screen width picks phone or tablet sizes, and the ComposeView extension applies
 * the whole theme when a view sets its content.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource

import com.valvirex.velmedex.R

/**
 * One alpha is shared by the dragged, focused, hovered and pressed ripple states.
 */
private const val RIPPLE_ALPHA = 0.25f

@Composable
@Deprecated("Please use or migrate to the VelmedexTheme instead.")
fun ComposeVelmedexTheme(
    content: @Composable () -> Unit
) {
    // 600dp is the tablet cut-off: a 599dp-wide configuration gets phone sizes. Each composition
    // reads the width again, so a configuration that crosses the cut-off switches sizes.
    val isTablet = LocalConfiguration.current.screenWidthDp >= 600

    val rippleConfiguration = RippleConfiguration(
        color = colorResource(R.color.mtrl_btn_text_btn_ripple_color),
        rippleAlpha = RippleAlpha(
            draggedAlpha = RIPPLE_ALPHA,
            focusedAlpha = RIPPLE_ALPHA,
            hoveredAlpha = RIPPLE_ALPHA,
            pressedAlpha = RIPPLE_ALPHA
        )
    )

    // The palette is always the light one. These token objects are built anew each time this
    // function recomposes.
    val colorsPalette = CustomAppColors.LightCustomAppColors()
    val fontFamily = CustomAppFontFamily()
    val fontSizes = CustomAppFontSizes(isTablet)
    val fontWeights = CustomAppFontWeights()
    val letterSpacing = CustomAppLetterSpacing()
    val lineHeight = CustomAppLineHeight()
    // Typography takes fontSizes, so its text styles follow the same tablet flag.
    val typography = CustomAppTypography(fontSizes)
    val borderRadius = CustomAppBorderRadius()
    val icons = CustomAppIcons()

    CompositionLocalProvider(
        LocalCustomColorsPalette provides colorsPalette,
        LocalCustomFontSizes provides fontSizes,
        LocalCustomFontWeights provides fontWeights,
        LocalCustomFontFamily provides fontFamily,
        LocalCustomLetterSpacing provides letterSpacing,
        LocalCustomLineHeight provides lineHeight,
        LocalCustomTypography provides typography,
        LocalCustomBorderRadius provides borderRadius,
        LocalCustomIcons provides icons,
        LocalRippleConfiguration provides rippleConfiguration
    ) {
        // MaterialTheme sits inside the provider, so content sees both the custom locals and the
        // Material color scheme, and its typography uses the same tablet flag.
        MaterialTheme(
            colorScheme = getVelmedexColorScheme(),
            typography = if (isTablet) VelmedexTabletTypography else VelmedexTypography,
            content = content
        )
    }
}

/**
 * Note: This code should be migrated in favor of [setVelmedexThemedContent]
 **/
@Deprecated(
    message = "Please use or migrate to VelmedexTheme instead.",
    replaceWith = ReplaceWith(
        expression = "this.setVelmedexThemedContent(content)",
        "com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent"
    )
)
fun ComposeView.setThemedContent(content: @Composable () -> Unit) {
    setContent {
        ComposeVelmedexTheme(content = content)
    }
}
