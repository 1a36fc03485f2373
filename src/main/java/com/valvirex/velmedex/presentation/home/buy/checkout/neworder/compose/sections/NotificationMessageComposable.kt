/*
 * Draws the order-confirmation row that offers push notifications: a rounded grey card with a
 * header and a description on the left and a checkbox on the right. One
 * OrderConfirmationPushNotificationMessageItem drives it, supplying the string resources, the
 * checked state and whether the row reacts to taps. Taps on the card or on the checkbox both go to
 * a single callback, so the caller owns the checked state and must pass an updated item to change
 * it. The header size depends on the current brand, which is set globally; the private preview
 * helpers set that brand before drawing inside the theme.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomColorsPalette
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.headerTextStyle
import com.valvirex.velmedex.presentation.utils.compose.descriptionTextStyle
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.customcheckbox.CustomCheckbox

/**
 * Holds no state of its own: a tap only calls onPushNotificationsMessageClick, and the checkbox
 * keeps showing item.isCheckBoxChecked until the caller recomposes with a new item.
 */
@Composable
fun NotificationMessageComposable(
    item: NewOrderConfirmationItem.OrderConfirmationPushNotificationMessageItem,
    onPushNotificationsMessageClick: () -> Unit
) {
    val cornerRadius = LocalCustomBorderRadius.current.cornerRadius6

    // clip comes before background so the grey fill and the press ripple follow the rounded
    // corners; when isViewClickable is false the whole card ignores taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(grayF7)
            .clickable(enabled = item.isViewClickable, onClick = { onPushNotificationsMessageClick() }),
        horizontalArrangement = Arrangement.spacedBy(dimen8dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left after the checkbox; it has no end padding
        // because the 8dp row spacing and the checkbox's own end padding separate the two.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimen16dp, top = dimen16dp, bottom = dimen16dp),
            verticalArrangement = Arrangement.spacedBy(dimen2dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // Reads the process-wide BrandManager brand during composition, so only Brand.GAP gets
            // the 18 size and every other brand gets the XLarge size.
            val headerFontSize = if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                LocalCustomFontSizes.current.brandedXXLarge_18_TextSize
            } else {
                LocalCustomFontSizes.current.brandedXLargeTextSize
            }

            Text(
                text = stringResource(item.header),
                style = headerTextStyle(),
                fontSize = headerFontSize
            )
            Text(
                text = stringResource(item.description),
                style = descriptionTextStyle(),
                color = LocalCustomColorsPalette.current.orderConfirmationGapGray,
            )
        }
        // The checkbox carries its own clickable with the same callback and the same enable flag,
        // so a tap on it reaches the callback through this modifier instead of the row's.
        CustomCheckbox(
            checked = item.isCheckBoxChecked,
            enabled = item.isViewClickable,
            modifier = Modifier
                .wrapContentSize()
                .padding(end = dimen16dp)
                .clickable(enabled = item.isViewClickable, onClick = { onPushNotificationsMessageClick() })
        )
    }
}

/**
 * One wrapper per Brand value, each delegating to the shared enabled helper below.
 */
@Composable
private fun NotificationMessageComposableEnabledPreviewGAP() {
    NotificationMessageComposableEnabledPreview(Brand.GAP)
}

@Composable
private fun NotificationMessageComposableEnabledPreviewON() {
    NotificationMessageComposableEnabledPreview(Brand.OldNavy)
}

@Composable
private fun NotificationMessageComposableEnabledPreviewBR() {
    NotificationMessageComposableEnabledPreview(Brand.BananaRepublic)
}

@Composable
private fun NotificationMessageComposableEnabledPreviewAT() {
    NotificationMessageComposableEnabledPreview(Brand.Athleta)
}

/**
 * Sets the shared brand before composing so the header-size branch sees it, and leaves that brand
 * set afterwards; this helper and the disabled one differ only in the item's second constructor
 * argument.
 */
@Composable
private fun NotificationMessageComposableEnabledPreview(brand: Brand) {
    BrandManager.INSTANCE.currentBrand = brand
    ComposeVelmedexTheme {
        NotificationMessageComposable(
            item = NewOrderConfirmationItem.OrderConfirmationPushNotificationMessageItem(
                header = R.string.text_order_confirmation_push_notifications_stay_in_the_know,
                description = R.string.text_order_confirmation_push_notifications_get_order_updates,
                isCheckBoxChecked = true,
                isViewClickable = true
            ),
            onPushNotificationsMessageClick = {}
        )
    }
}

/**
 * One wrapper per Brand value, each delegating to the shared disabled helper below.
 */
@Composable
private fun NotificationMessageComposableDisabledPreviewGAP() {
    NotificationMessageComposableDisabledPreview(Brand.GAP)
}

@Composable
private fun NotificationMessageComposableDisabledPreviewON() {
    NotificationMessageComposableDisabledPreview(Brand.OldNavy)
}

@Composable
private fun NotificationMessageComposableDisabledPreviewBR() {
    NotificationMessageComposableDisabledPreview(Brand.BananaRepublic)
}

@Composable
private fun NotificationMessageComposableDisabledPreviewAT() {
    NotificationMessageComposableDisabledPreview(Brand.Athleta)
}

/**
 * Same as the enabled helper except that the item's second constructor argument is false.
 */
@Composable
private fun NotificationMessageComposableDisabledPreview(brand: Brand) {
    BrandManager.INSTANCE.currentBrand = brand

    ComposeVelmedexTheme {
        NotificationMessageComposable(
            item = NewOrderConfirmationItem.OrderConfirmationPushNotificationMessageItem(
                header = R.string.text_order_confirmation_push_notifications_stay_in_the_know,
                description = R.string.text_order_confirmation_push_notifications_get_order_updates,
                isCheckBoxChecked = true,
                isViewClickable = false
            ),
            onPushNotificationsMessageClick = {}
        )
    }
}
