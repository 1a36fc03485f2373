/*
 * Draws a transparent, shadowless, full-width Material3 Button whose content is underlined
 * title-sized text. This gives a link look while keeping the button's padding and touch feedback.
 * Color, weight, font family and letter spacing come from the member perks and common profile
 * entries of the custom theme.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.memberPerksColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common.commonProfileSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights

/**
 * Transparent full-width button showing underlined text.
 */
@Composable
fun SheetTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Styling values are resolved from the custom theme CompositionLocal at composition time, so
    // they follow theme changes on recomposition.
    val customTheme = localCustomTheme.current
    val colors = customTheme.memberPerksColors
    val fonts = customTheme.memberPerksFontFamilies
    val weights = customTheme.memberPerksFontWeights
    val spacing = customTheme.commonProfileSpacing

    // buttonColors overrides only containerColor, and elevation = null removes the shadow, so
    // nothing but the text is visible. The disabled and content colors keep Material defaults.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            ),
        elevation = null
    ) {
        // The explicit style color, backgroundCriticalButton, takes precedence over the button's
        // content color for the label. The letter spacing is the same criticalButtonCopySpacing
        // that SheetTermsLink uses.
        Text(
            text = text,
            style =
                MaterialTheme.typography.titleMedium.copy(
                    color = colors.backgroundCriticalButton,
                    fontWeight = weights.bottomSheetCloseTextWeight,
                    fontFamily = fonts.bottomSheetCloseTextFontFamily,
                    letterSpacing = spacing.criticalButtonCopySpacing,
                    textDecoration = TextDecoration.Underline
                )
        )
    }
}
