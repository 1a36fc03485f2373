/*
 * Renders a full-width filled tonal button whose height, corner radius, colors, letter spacing and
 * title casing all come from the brand custom theme read from LocalCustomTheme. The preview
 * function wraps the button in BrandsPreview for each brand supplied by BrandPreviewProvider, so
 * one preview is drawn per brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.casing.common.commonCustomCasing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.accountLoyaltyColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.common.commonProfileDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountLoyaltyFontSizes

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit = {}
) {
    // All styling values are read from the current composition's custom theme, so the button
    // follows whichever theme BrandsPreview or the app provides above it.
    val customTheme = LocalCustomTheme.current
    val customColors = customTheme.accountLoyaltyColors
    val customFontSizes = customTheme.accountLoyaltyFontSizes
    val customDimensions = customTheme.commonProfileDimensions
    val cornerRadius = customTheme.appCornerRadius
    val commonCustoming = customTheme.commonCustomCasing
    // The container and content colors come from the loyalty palette's sign-in action colors. The
    // title is passed through the theme's toolbar title casing before it is shown.
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(customDimensions.actionButtonHeight),
        shape = RoundedCornerShape(cornerRadius.generalCornerRadius),
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = customColors.actionSignInButtonColor,
            contentColor = customColors.actionSignInButtonTextColor
        ),
        content = {
            Text(
                text = commonCustoming.toolbarTitleCasing(title),
                style = MaterialTheme.typography.titleMedium.copy(
                    letterSpacing = customFontSizes.outlinedButtonTitleLetterSpacing
                ),
            )
        }
    )
}

/**
 * Takes one brand per call from BrandPreviewProvider and shows the button with a fixed sign-in
 * title under that brand's theme, with the default no-op click handler.
 */
@Composable
fun PrimaryButtonButtonPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    BrandsPreview(brand = brand) {
        PrimaryButton(title = "Sign in")
    }
}
