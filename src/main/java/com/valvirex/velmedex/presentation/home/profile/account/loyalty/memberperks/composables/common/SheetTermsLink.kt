/*
 * Shows an underlined, black, start-aligned label that works as a tappable link and by default
 * reads the member perks terms string resource. Its style starts from Material labelLarge and
 * overlays weight, font family and letter spacing from the custom theme.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common.commonProfileSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights

@Composable
fun SheetTermsLink(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.text_member_perks_earn_and_redeem_view_terms)
) {
    // Theme values are read from the CompositionLocal during composition, so a theme change
    // recomposes the link with new values.
    val customTheme = localCustomTheme.current
    val fonts = customTheme.memberPerksFontFamilies
    val weights = customTheme.memberPerksFontWeights
    val spacing = customTheme.commonProfileSpacing
    val typography = MaterialTheme.typography.labelLarge
    // copy keeps labelLarge's size and line height and replaces only color, weight, family,
    // spacing and decoration. The fixed Color.Black means the link ignores any surrounding content
    // color.
    val textStyle =
        typography.copy(
            color = Color.Black,
            fontWeight = weights.birthdayOfferDescriptionBottomSheetWeight,
            fontFamily = fonts.birthdayOfferDescriptionBottomSheetFontFamily,
            letterSpacing = spacing.criticalButtonCopySpacing,
            textDecoration = TextDecoration.Underline
        )
    // Order matters here. fillMaxWidth takes the row, wrapContentWidth(Start) shrinks the text to
    // its own width at the start edge, and clickable, applied after that, makes only the text's
    // bounds tappable rather than the whole row.
    Text(
        text = text,
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.Start)
                .clickable(onClick = onClick),
        style = textStyle
    )
}
