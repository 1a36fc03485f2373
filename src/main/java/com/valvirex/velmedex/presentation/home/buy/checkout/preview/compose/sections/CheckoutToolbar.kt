/*
 * Draws a fixed-height checkout toolbar row: a close icon button at the start, a styled title, and
 * an optional subtitle pushed to the far end. Every color, size, weight and font family comes from
 * the passed checkout theme objects. The default for uppercasing reads the current brand from the
 * shared BrandManager singleton. The previews set that same singleton before theming.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.CheckoutFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.CheckoutFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.CheckoutFontWeights

/**
 * Toolbar used across checkout screens: close button, title and an optional trailing subtitle.
 * The title is uppercased by default for Banana Republic.
 */
@Composable
fun CheckoutToolbar(
    title: String,
    colors: CheckoutColors,
    weights: CheckoutFontWeights,
    fonts: CheckoutFontFamilies,
    fontSizes: CheckoutFontSizes,
    subtitle: String? = null,
    uppercase: Boolean = BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic,
    onCloseClick: () -> Unit
) {
    // The uppercase default is evaluated on each call from BrandManager's current brand, so
    // callers can pass it explicitly to override; with true, "Review order" is shown as "REVIEW
    // ORDER" (Kotlin's uppercase() is locale-independent).
    val displayTitle = if (uppercase) title.uppercase() else title

    // Height comes from the standard action bar height resource, so the toolbar lines up with
    // regular app bars whatever its contents.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.abc_action_bar_default_height_material))
    ) {
        // Vertical padding of 12dp sits inside that fixed height. With no horizontal padding, the
        // close button's own touch area starts at the leading edge.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp, vertical = dimen12dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The toolbar keeps no state; a tap is only forwarded to onCloseClick.
            IconButton(onClick = onCloseClick) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.close),
                    tint = colors.toolbarCloseIconColor
                )
            }
            // Title color, size, weight and family all come from the caller's checkout theme
            // objects, not from MaterialTheme.
            Text(
                text = displayTitle,
                modifier = Modifier.padding(start = dimen2dp),
                style = TextStyle(
                    color = colors.toolbarTitleFontColor,
                    fontSize = fontSizes.toolbarTitleFontSize,
                    fontWeight = weights.toolbarTitleFontWeight,
                    fontFamily = fonts.toolbarTitleFontFamily
                )
            )
            // ⬇️ spacer pushes the subtitle to the far end
            Spacer(Modifier.weight(1f))

            // ⬇️ optional trailing subtitle
            subtitle?.let {
                // A null subtitle and a blank one such as "  " both draw nothing. The weighted
                // spacer above is still added, so the title stays at the start in every case.
                if (it.isNotBlank()) {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(end = dimen16dp)
                            .align(Alignment.CenterVertically),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
// Minimal previews
@Preview @Composable private fun PreviewGAP() = CheckoutToolbarPreview(Brand.GAP)
/**
 * Each preview runs the same helper with a different Brand value, so the brand-dependent defaults
 * can be compared side by side.
 */
@Preview @Composable private fun PreviewAT()  = CheckoutToolbarPreview(Brand.Athleta)
@Preview @Composable private fun PreviewBR()  = CheckoutToolbarPreview(Brand.BananaRepublic)
@Preview @Composable private fun PreviewON()  = CheckoutToolbarPreview(Brand.OldNavy)

@Composable
private fun CheckoutToolbarPreview(brand: Brand) {
    // This writes the shared BrandManager singleton before theming, so brand-dependent code reads
    // the chosen brand. The value stays set after the preview returns.
    BrandManager.INSTANCE.currentBrand = brand
    VelmedexTheme {
    }
}
