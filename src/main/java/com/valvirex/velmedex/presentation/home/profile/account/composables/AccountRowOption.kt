/*
 * Renders one clickable account-menu row: an optional leading icon, a title stacked over a
 * subtitle, and a trailing arrow. The row reads the current brand from the shared BrandManager
 * singleton to decide whether the leading icon appears, and reads colors, font sizes, weights and
 * families from the custom theme in the composition. The preview helpers set the brand on that
 * singleton before composing the row inside VelmedexTheme, so each preview shows one brand's look.
 */
package com.valvirex.velmedex.presentation.home.profile.account.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.accountColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.accountFontWeights

/**
 * All spacing constants are in dp and are converted with .dp at the point of use.
 */
private const val ARROW_MARGIN_END = 16
private const val ICON_SIZE = 24
private const val ICON_TEXT_SPACER_WIDTH = 12
/**
 * Added to the vertical padding, so the row has 8dp above it and 8 + 8 = 16dp below it.
 */
private const val ROW_BOTTOM_MARGIN = 8
private const val ROW_VERTICAL_PADDING = 8
private const val SUBTITLE_TOP_MARGIN = 4
/**
 * Sample text used only by the previews.
 */
private const val SUBTITLE_VIEW_SHIPPED_ORDERS = "View Shipped or In-Store Orders"
private const val TEXT_ARROW_SPACER_WIDTH = 12
private const val TITLE_PURCHASE_HISTORY = "Purchase History"

/**
 * Composable that displays a single account option as a clickable row.
 *
 * The row layout includes:
 *  - Optional leading icon (hidden for GAP brand)
 *  - Title and subtitle text (stacked vertically)
 *  - Right-pointing arrow icon
 *
 * Visual appearance is customized via values from [VelmedexTheme] and local theme tokens.
 *
 * @param title The primary text label for the option (e.g., "Purchase History").
 * @param subtitle A short description line below the title.
 * @param iconRes Drawable resource used as a leading icon.
 * @param onClick Callback triggered when the row is clicked.
 */
@Composable
fun AccountRowOption(
    title: String,
    subtitle: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    // Read from the composition, so this row must sit inside a theme provider, as the preview does
    // with VelmedexTheme.
    val theme = localCustomTheme.current
    val accountFontWeights = theme.accountFontWeights
    val accountColors = theme.accountColors
    val sizes = theme.accountFontSizes
    val fonts = theme.accountFontFamilies
    // Determine if icon should be shown (Only Brands other than GAP show icons)
    val showIcon = BrandManager.INSTANCE.currentBrand != Brand.GAP

    // Both paddings come before clickable in the modifier chain, so the 8dp top and 16dp bottom
    // padding lie outside the click and ripple area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ROW_VERTICAL_PADDING.dp)
            .padding(bottom = ROW_BOTTOM_MARGIN.dp)
            .clickable { onClick() }, // Entire row is clickable
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Leading icon (not shown for GAP brand)
        if (showIcon) {
            // Shown only when the current brand is not GAP; it is tinted with the same color as
            // the trailing arrow.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(ICON_SIZE.dp),
                tint = accountColors.rowOptionIconTintColor
            )
            // Sits inside the if block, so for GAP the text starts at the row's left edge with no
            // leftover gap.
            Spacer(modifier = Modifier.width(ICON_TEXT_SPACER_WIDTH.dp))
        }

        // Text column
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Starts from the Material titleMedium style and replaces only color, size, weight and
            // family with theme tokens; any other attributes still come from Material.
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = accountColors.rowOptionTitleColor,
                    fontSize = sizes.rowOptionTitleFontSize,
                    fontWeight = accountFontWeights.rowOptionTitleFontWeight,
                    fontFamily = fonts.rowOptionTitleFontFamily
                )
            )
            // Fixed 4dp gap between the title and the subtitle.
            Spacer(modifier = Modifier.height(SUBTITLE_TOP_MARGIN.dp))
            // Uses the same approach as the title, based on the Material labelLarge style.
            Text(
                text = subtitle,
                style = MaterialTheme.typography.labelLarge.copy(
                    color = accountColors.rowOptionSubtitleColor,
                    fontSize = sizes.rowOptionSubtitleFontSize,
                    fontWeight = accountFontWeights.rowOptionSubtitleFontWeight,
                    fontFamily = fonts.rowOptionSubtitleFontFamily
                )
            )
        }

        // The weighted text column above takes all width left over after the icons and spacers.
        // This keeps the arrow at the trailing edge, so long text wraps instead of pushing the
        // arrow off screen.
        Spacer(modifier = Modifier.width(TEXT_ARROW_SPACER_WIDTH.dp))

        // Trailing arrow icon
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = accountColors.rowOptionIconTintColor
        )
        // Keeps the arrow 16dp from the row's end; the row itself has no horizontal padding.
        Spacer(modifier = Modifier.width(ARROW_MARGIN_END.dp))
    }
}

/**
 * Each preview renders the same row and differs only by brand; the GAP one is the variant without
 * a leading icon.
 */
@Preview
@Composable
private fun PreviewAccountRowOptionGap() {
    AccountRowOptionPreview(
        brand = Brand.GAP,
        title = TITLE_PURCHASE_HISTORY,
        subtitle = SUBTITLE_VIEW_SHIPPED_ORDERS,
        iconRes = R.drawable.ic_purchase_history
    )
}

@Preview
@Composable
private fun PreviewAccountRowOptionOldNavy() {
    AccountRowOptionPreview(
        brand = Brand.OldNavy,
        title = TITLE_PURCHASE_HISTORY,
        subtitle = SUBTITLE_VIEW_SHIPPED_ORDERS,
        iconRes = R.drawable.ic_purchase_history
    )
}

@Preview
@Composable
private fun PreviewAccountRowOptionAthleta() {
    AccountRowOptionPreview(
        brand = Brand.Athleta,
        title = TITLE_PURCHASE_HISTORY,
        subtitle = SUBTITLE_VIEW_SHIPPED_ORDERS,
        iconRes = R.drawable.ic_purchase_history
    )
}

@Preview
@Composable
private fun PreviewAccountRowOptionBananaRepublic() {
    AccountRowOptionPreview(
        brand = Brand.BananaRepublic,
        title = TITLE_PURCHASE_HISTORY,
        subtitle = SUBTITLE_VIEW_SHIPPED_ORDERS,
        iconRes = R.drawable.ic_purchase_history
    )
}

/**
 * Sets the given brand as current and renders [AccountRowOption] inside [VelmedexTheme].
 */
@Composable
private fun AccountRowOptionPreview(
    brand: Brand,
    title: String,
    subtitle: String,
    @DrawableRes iconRes: Int
) {
    // Writes the shared singleton before the row composes, so showIcon reads this brand. The value
    // stays set after the preview, because nothing resets it.
    BrandManager.INSTANCE.currentBrand = brand
    // Supplies the custom theme that AccountRowOption reads through localCustomTheme.
    VelmedexTheme {
        // A no-op click handler is passed because previews are not interactive.
        AccountRowOption(
            title = title,
            subtitle = subtitle,
            iconRes = iconRes,
            onClick = {}
        )
    }
}
