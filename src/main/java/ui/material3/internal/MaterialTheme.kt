package ui.material3.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Material Design theme for an application.
 *
 * Provides [colorScheme], [typography] and [shapes], together with the ripple indication, the
 * ripple theme and the text selection colors, to the composables in [content].
 *
 * @param colorScheme A complete definition of the Material 3 color theme for this hierarchy
 * @param typography A set of text styles to be used as this hierarchy's typography system
 * @param shapes a set of shapes to be used by the components in this hierarchy
 * @param content The [Composable] hierarchy to apply this theme to
 */
@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialThemeDefaults.colorScheme,
    typography: Typography = MaterialThemeDefaults.typography,
    shapes: Shapes = MaterialThemeDefaults.shapes,
    content: @Composable () -> Unit
) {
    val rippleIndication = rememberRipple()
    // Remembered so that recomposing the theme does not rebuild the selection colors unless
    // primary changes.
    val selectionColors = rememberTextSelectionColors(colorScheme)
    // Every value is provided in one scope, so anything in content sees the scheme, type, shapes,
    // ripple and selection colors together.
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalIndication provides rippleIndication,
        LocalRippleTheme provides DefaultRippleTheme,
        LocalTypography provides typography,
        LocalTextSelectionColors provides selectionColors,
        LocalShapes provides shapes
    ) {
        // Content is wrapped in a surface using shapes.surface, so it sits on the themed surface
        // rather than drawing bare.
        ProvideSurface(shapes.surface, content)
    }
}

/** Ripple alpha values used by [DefaultRippleTheme]. */
internal val rippleAlpha: RippleAlpha = RippleAlpha(
    pressedAlpha = 0.16f,
    focusedAlpha = 0.12f,
    draggedAlpha = 0.08f,
    hoveredAlpha = 0.12f
)

@Composable
internal fun rememberTextSelectionColors(colorScheme: ColorScheme): TextSelectionColors {
    val primaryColor = colorScheme.primary
    // Keyed on primary alone; for example, a primary at full alpha gives a selection background at
    // 0.4 alpha and a fully opaque handle.
    return remember(primaryColor) {
        TextSelectionColors(
            handleColor = primaryColor,
            backgroundColor = primaryColor.copy(alpha = 0.4f)
        )
    }
}
