/*
 * Draws a full-width outlined button for the membership screen, styled from the current custom
 * theme. Its height, corner radius, border and text colours, letter spacing and title casing all
 * come from theme values. The caller supplies the title and the click handler, and a preview
 * renders it for each brand that BrandPreviewProvider supplies.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.accountLoyaltyColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.casing.common.commonCustomCasing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.common.commonProfileDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountLoyaltyFontSizes

@Composable
fun ActionButton(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Brings the theme's members into scope so the dimension, corner, colour, font and casing
    // values below resolve against the current theme.
    with(LocalCustomTheme.current) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .height(commonProfileDimensions.actionButtonHeight),
            shape = RoundedCornerShape(appCornerRadius.generalCornerRadius),
            border = BorderStroke(dimen1dp, accountLoyaltyColors.actionButtonOutlineColor)
        ) {
            Text(
                text = commonCustomCasing.actionButtonCasing(title),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = accountLoyaltyColors.actionButtonTextColor,
                    letterSpacing = accountLoyaltyFontSizes.outlinedButtonTitleLetterSpacing,
                )
            )
        }
    }
}

@Composable
fun ActionButtonPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        ActionButton(title = "Apply Now")
    }
}
