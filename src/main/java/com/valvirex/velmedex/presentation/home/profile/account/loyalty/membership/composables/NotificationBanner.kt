/*
 * Draws a full-width banner whose background colour, icon and message text come from the caller,
 * followed by a fixed 16dp gap below it. The caller's modifier is applied only to the coloured
 * box, so it does not affect the column or the trailing spacer. The text's size, weight and font
 * family always come from the account theme, overriding the ones in the passed style.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.accountFontWeights
import com.valvirex.velmedex.presentation.utils.compose.warningColor

/**
 * Reusable notification banner showing an icon next to a text, followed by a spacer.
 */
@Composable
fun NotificationBanner(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int = R.drawable.ic_loyalty_warning,
    backgroundColor: Color = warningColor,
    textColor: Color = Color.Black,
    style: TextStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium)
) {
    // Read once here so that the three account font lookups below all use the same theme.
    val theme = LocalCustomTheme.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth and background come after the caller's modifier, so padding passed in by
        // the caller lies outside the coloured area.
        Box(
            modifier =
            modifier
                .fillMaxWidth()
                .background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A tint of Color.Unspecified keeps the drawable's own colours instead of the
                // current content colour, and the null description makes the icon decorative for
                // accessibility services.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(dimen8dp)
                        .align(Alignment.Top),
                    tint = Color.Unspecified
                )

                // There is no start padding because the icon's 8dp padding already separates the
                // two. CenterVertically overrides the row's Top alignment for the text only.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(top = dimen8dp, end = dimen8dp, bottom = dimen8dp)
                        .align(alignment = Alignment.CenterVertically),
                    color = textColor,
                    style = style.copy(
                        fontSize = theme.accountFontSizes.medium14AllFontSize,
                        fontWeight = theme.accountFontWeights.notificationBannerTextFontWeight,
                        fontFamily = theme.accountFontFamilies.titleHeaderFontFamily
                    )
                )
            }
        }
        // Part of the banner itself, so every caller gets 16dp of space under it.
        Spacer(modifier = Modifier.height(dimen16dp))
    }
}

@Composable
@Preview
fun NotificationBannerPreview() {
    // Uses all the default arguments, so it shows the warning icon and warningColor background.
    NotificationBanner(
        text = "Error: Something went wrong, please try again later."
    )
}
