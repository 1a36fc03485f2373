/*
 * Renders a section header for the account screen. It is a full-width row with a title, styled
 * from the custom theme's account font size, weight and family, and an optional right arrow. The
 * row is clickable only when a handler is passed, and the arrow is controlled separately, so
 * either can appear without the other. Private previews send each brand through one helper, which
 * sets the current brand and wraps the header in the app theme.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen14dp as dimen14dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.accountFontWeights

@Composable
fun AccountSectionTitle(
    title: String,
    showArrow: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Reads the custom theme from the composition local, so the header must be composed inside a
    // provider such as VelmedexTheme for the account font extensions below to resolve.
    val theme = localCustomTheme.current
    // A null handler means the row gets no click behaviour or ripple; passing any lambda, even an
    // empty one, makes it clickable.
    val isClickable = onClick != null
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isClickable) {
                // The clickable modifier is disabled when onClick is null, so this block runs only
                // with a handler; the null check also lets Kotlin smart-cast the nullable function
                // type so it can be invoked.
                if (isClickable && onClick != null) {
                    onClick()
                }
            }
            .padding(horizontal = dimen16dp, vertical = dimen14dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.headlineSmall.copy(
                fontSize = theme.accountFontSizes.accountSectionTitleFontSize,
                fontWeight = theme.accountFontWeights.accountFontWeight,
                fontFamily = theme.accountFontFamilies.accountTitleFontFamily
            )
        )
        // The arrow depends only on showArrow, not on isClickable, so a clickable row can have no
        // arrow and a row with an arrow can ignore taps; the null content description marks the
        // image as decorative.
        if (showArrow) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null
            )
        }
    }
}

/**
 * Sample titles used only by the previews; the uppercase previews derive their text with
 * uppercase() rather than from separate constants.
 */
private const val MANAGE_ACCOUNT = "Manage Account"
private const val NEED_HELP = "Need Help?"
private const val PURCHASES_HISTORY = "Purchases History"
private const val RECENT_PURCHASES = "Recent Purchases"
private const val POINTS_AND_REWARDS = "Points & Rewards"

@Composable
@Preview
private fun PreviewAccountOptionsTitleWithIndicatorGap() {
    AccountOptionsTitlePreview(brand = Brand.GAP, title = POINTS_AND_REWARDS, showArrow = true)
}

@Composable
@Preview
private fun PreviewAccountOptionsTitleNoIndicatorGap() {
    AccountOptionsTitlePreview(brand = Brand.GAP)
}

@Composable
@Preview
private fun PreviewAccountOptionsTitleWithIndicatorOldNavy() {
    AccountOptionsTitlePreview(brand = Brand.OldNavy, title = POINTS_AND_REWARDS, showArrow = true)
}

@Composable
@Preview
private fun PreviewAccountOptionsTitleNoIndicatorOldNavy() {
    AccountOptionsTitlePreview(brand = Brand.OldNavy)
}

@Composable
@Preview
private fun PreviewAccountOptionsTitleWithIndicatorAndUppercaseAthleta() {
    AccountOptionsTitlePreview(
        brand = Brand.Athleta,
        title = POINTS_AND_REWARDS.uppercase(),
        showArrow = true
    )
}

@Composable
@Preview
private fun PreviewAccountOptionsTitleNoIndicatorAthleta() {
    AccountOptionsTitlePreview(brand = Brand.Athleta, title = NEED_HELP)
}

@Composable
@Preview
private fun PreviewAccountOptionsTitleWithIndicatorAndUppercaseBananaRepublic() {
    AccountOptionsTitlePreview(
        brand = Brand.BananaRepublic,
        title = PURCHASES_HISTORY.uppercase(),
        showArrow = true
    )
}

@Composable
@Preview
private fun PreviewAccountOptionsTitleNoIndicatorBananaRepublic() {
    AccountOptionsTitlePreview(brand = Brand.BananaRepublic)
}

/**
 * The previews share this helper; without arguments it shows the manage-account title with no
 * arrow.
 */
@Composable
private fun AccountOptionsTitlePreview(
    brand: Brand,
    title: String = MANAGE_ACCOUNT,
    showArrow: Boolean = false
) {
    // Writes the shared brand singleton before the theme is composed, so brand lookups made during
    // composition see this preview's brand; the write is global, not scoped to the preview.
    BrandManager.INSTANCE.currentBrand = brand
    VelmedexTheme {
        AccountSectionTitle(
            title = title,
            showArrow = showArrow
        )
    }
}
