/*
 * Draws a full-text outlined button for the loyalty hub, taking its corner radius, title weight
 * and title color from the brand's custom theme while fixing its padding and border.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen11dp as dimen11dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.accountLoyaltyColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile.accountLoyaltyBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.accountLoyaltyFontWeights

@Composable
fun LoyaltyHubOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // All themed values are read from the nearest provided custom theme, so the same call looks
    // different under each brand.
    val customTheme = LocalCustomTheme.current
    val borderRadius = customTheme.accountLoyaltyBorderRadius
    val colors = customTheme.accountLoyaltyColors
    val fontWeight = customTheme.accountLoyaltyFontWeights
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(borderRadius.outlinedButtonCornerRadius),
        contentPadding = PaddingValues(horizontal = dimen16dp, vertical = dimen11dp),
        border = BorderStroke(dimen1dp, Color.Black)
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.titleLarge.copy(
                fontWeight = fontWeight.outlinedOptionTitleWeight
            ),
            color = colors.outlinedOptionTitleColor,
            letterSpacing = LETTER_SPACING.sp
        )
    }
}

@Preview
@Composable
fun LoyaltyHubOutlineButtonPreview(
    @PreviewParameter(BrandPreviewProvider::class)
    brand: Brand
) {
    // The preview renders once for each brand the provider yields, each wrapped by BrandsPreview
    // with that brand.
    BrandsPreview(brand) {
        LoyaltyHubOutlineButton(
            text = "Remove",
            onClick = { }
        )
    }
}

/**
 * Kept as a plain number and converted with .sp where it is used.
 */
private const val LETTER_SPACING = 0.14
