/*
 * Renders one block of bottom-sheet body copy in black, with the titleMedium style from
 * MaterialTheme and the member-perks font family, weight and letter spacing from the custom theme.
 * The text fills the row's width but sits at the start edge, so short copy stays left-aligned in
 * any parent.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common.commonProfileSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights

@Composable
fun SheetBodyText(
    text: String,
    modifier: Modifier = Modifier
) {
    // The theme comes from a composition local, so whichever custom theme an enclosing provider
    // sets here changes the font and spacing on the next recomposition.
    val theme = LocalCustomTheme.current
    val memberPerksFontFamilies = theme.memberPerksFontFamilies
    val memberPerksFontWeights = theme.memberPerksFontWeights
    val commonProfileSpacing = theme.commonProfileSpacing
    // fillMaxWidth followed by wrapContentWidth(Alignment.Start) makes the node take the full
    // width while the text is measured at its own width and placed at the start, even if a parent
    // centers its children.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.Start),
        style = MaterialTheme.typography.titleMedium.copy(
            color = Color.Black,
            fontWeight = memberPerksFontWeights.birthdayOfferDescriptionBottomSheetWeight,
            fontFamily = memberPerksFontFamilies.birthdayOfferDescriptionBottomSheetFontFamily,
            letterSpacing = commonProfileSpacing.criticalButtonCopySpacing
        )
    )
}
