/*
 * Draws a rounded, bordered, clickable option for the account loyalty area, with a title over a
 * subtitle on the left and a fixed trailing icon on the right. Its corner radius, border color,
 * text colors, weights and sizes are all read from the custom theme in the current composition.
 * The preview function shows the option once for each brand supplied to it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.accountLoyaltyColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile.accountLoyaltyBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountLoyaltyFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.accountLoyaltyFontWeights

/**
 * Row arrangement comes from the caller, but the weighted column takes all leftover width, so only
 * arrangements that add spacing between children visibly change the layout.
 */
@Composable
fun LoyaltyHubOutlinedOption(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    onClick: () -> Unit = {}
) {
    // The custom theme comes from a composition local, so the same call picks up whichever theme
    // an enclosing provider set, such as a brand wrapper in previews.
    val theme = localCustomTheme.current
    val borderRadius = theme.accountLoyaltyBorderRadius
    val colors = theme.accountLoyaltyColors
    val weights = theme.accountLoyaltyFontWeights
    val fontSizes = theme.accountLoyaltyFontSizes
    // The default no-op onClick still leaves the button enabled. The 16dp content padding applies
    // to all four sides inside the 1dp border.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(borderRadius.outlinedOptionCornerRadius),
        border = BorderStroke(dimen1dp, colors.outlinedButtonBorderColor),
        contentPadding = PaddingValues(dimen16dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1F) the text column fills the width left after the icon is measured, so
            // long text wraps instead of pushing the icon out. The align call centers this column
            // even though the Row aligns to the top.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Copying titleMedium keeps the other Material typography settings, such as line
                // height, and overrides only the color, weight and size.
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = colors.outlinedOptionTitleColor,
                        fontWeight = weights.outlinedOptionTitleWeight,
                        fontSize = fontSizes.outlinedOptionTitleSize
                    )
                )
                // The 4.dp gap is a literal, unlike the padding and border values, which come from
                // the shared dimen constants.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = colors.outlinedOptionSubtitleColor,
                        fontWeight = weights.outlinedOptionSubtitleWeight,
                        fontSize = fontSizes.outlinedOptionSubtitleSize
                    )
                )
            }
            // The icon reuses the title as its content description, so accessibility services
            // announce the title again for the icon.
            Icon(
                painter = painterResource(id = R.drawable.ic_nav_outlinedbutton_account_loyalty),
                contentDescription = title,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * The brand parameter is filled from BrandPreviewProvider, so the preview tooling renders one
 * variant per supplied Brand.
 */
@Composable
fun LoyaltyHubOutlinedOptionPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    BrandsPreview(brand) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The subtitle shows brand.toString(), which labels each preview variant with its
            // brand.
            LoyaltyHubOutlinedOption(
                title = "Test for brand",
                subtitle = brand.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimen8dp),
            )
        }
    }
}
