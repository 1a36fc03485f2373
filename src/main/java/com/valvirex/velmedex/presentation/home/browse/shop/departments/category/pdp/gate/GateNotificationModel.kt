/*
 * Maps a brand and the notification-permission flag to the styling and label text of the product
 * page's gate notification. The plain getters return weights, colors and numeric sizes taken from
 * GateNotificationsDimensions. frameColor and labelText are composable, so they may only be called
 * during composition because they read the theme and string resources.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.GateNotificationsDimensions.HORIZONTAL_PADDING
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.GateNotificationsDimensions.ZERO_DP

internal data class GateNotificationModel(
    val brand: Brand,
    val areNotificationsAllowed: Boolean
) {
    val useDividers get() = false

    /**
     * The when has no else branch, so it must cover every Brand value, and adding a new Brand
     * stops compilation here until that brand gets a weight.
     */
    val labelWeight get() = when (brand) {
        Brand.BananaRepublic -> FontWeight.W600
        Brand.GAP -> FontWeight.W500
        Brand.OldNavy -> FontWeight.W400
        Brand.Athleta -> FontWeight.W500
    }

    /**
     * Returns a plain Int, not a Dp: OldNavy gets 6 and every other brand gets 0, so only OldNavy
     * buttons have rounded corners.
     */
    val buttonRadius get() = when (brand) {
        Brand.OldNavy -> GateNotificationsDimensions.Button.RADIUS
        else -> ZERO_DP
    }

    val labelSize get() = when (brand) {
        Brand.Athleta -> GateNotificationsDimensions.Text.SIZE_AT
        else -> GateNotificationsDimensions.Text.SIZE
    }

    val labelColor get() = when (brand) {
        Brand.BananaRepublic -> Color.White
        else -> Color.Black
    }

    /**
     * BananaRepublic pairs the theme's primary frame with the white label from labelColor, and
     * every other brand pairs a white frame with black text.
     */
    @Composable
    fun frameColor() = when (brand) {
        Brand.BananaRepublic -> MaterialTheme.colorScheme.primary
        else -> Color.White
    }

    fun boxHorizontalPadding() = when (brand) {
        Brand.BananaRepublic -> HORIZONTAL_PADDING
        else -> ZERO_DP
    }

    @Composable
    fun labelText() =
        if (areNotificationsAllowed) {
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.W600)) {
                    append(stringResource(id = R.string.gated_notifications_allow_enter))
                }
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.W400)) {
                    append(stringResource(id = R.string.gated_notifications_allow_paragraph))
                }
            }
        } else {
            buildAnnotatedString {
                append(stringResource(id = R.string.gated_notifications_text))
            }
        }
}
