/*
 * Renders one shipping group on the order confirmation screen. It draws a rounded gray card whose
 * header shows the estimated arrival, an optional shipper line, the title-cased address and an
 * edit button, with a product thumbnail grid underneath. ShippingItemComposable unpacks the item
 * into ShippingHeader and OrderConfirmationProductGrid and passes both callbacks through
 * unchanged. The upsAccessPoint flag picks where the single edit button sits: in the UPS banner
 * row when true, beside the address when false, so exactly one button is drawn either way. The
 * button fill comes from getButtonColor, which reads the global current brand, so the previews set
 * that brand before composing.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.fullstory.compose.fsMask
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.headerTextStyle
import com.valvirex.velmedex.presentation.utils.compose.descriptionTextStyle
import com.valvirex.velmedex.presentation.utils.compose.subHeaderTextStyle
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen34dp as dimen34dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen45dp as dimen45dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.EditButton
import com.valvirex.velmedex.presentation.utils.compose.layouts.OrderConfirmationProductGrid
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.velmedex.framework.utils.squareBrandIcon

@Composable
internal fun ShippingItemComposable(
    item: NewOrderConfirmationItem.OrderConfirmationShippingItem,
    onGoToOrderDetails: () -> Unit,
    onItemClicked: (String, String) -> Unit
) {
    // Background and clip share cornerRadius6. Background paints the rounded fill, while clip
    // stops child content such as grid thumbnails from drawing past the rounded corners. Padding
    // comes after both, so the content is inset 16dp inside the clipped shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(grayF7, RoundedCornerShape(LocalCustomBorderRadius.current.cornerRadius6))
            .clip(RoundedCornerShape(LocalCustomBorderRadius.current.cornerRadius6))
            .padding(dimen16dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arguments are positional and must follow ShippingHeader's parameter order.
        // estimatedArrival and address are both String, so swapping them would still compile but
        // show the wrong text.
        ShippingHeader(
            item.estimatedArrival,
            item.shippedBy,
            item.address,
            item.buttonText,
            item.upsAccessPoint,
            onGoToOrderDetails
        )
        Spacer(Modifier.height(dimen8dp))
        // The grid decides when onItemClicked fires and which two strings it receives. This
        // composable only forwards the callback.
        OrderConfirmationProductGrid(item.totalItemsLabel, item.shippingProductCards, onItemClicked)
    }
}

@Composable
private fun ShippingHeader(
    estimatedArrival: String,
    shippedBy: String?,
    address: String,
    buttonText: CharSequence,
    upsAccessPoint: Boolean,
    onGoToOrderDetails: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = estimatedArrival,
            style = headerTextStyle()
        )
        // When upsAccessPoint is true, the edit button lives in this banner row and the address
        // row leaves it out (see the check further down). The two checks must stay opposite, or
        // the button would appear twice or not at all.
        if (upsAccessPoint) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimen8dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically

            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_ups),
                        contentDescription = null,
                        modifier = Modifier.padding(end = dimen8dp)
                    )
                    Text(
                        text = stringResource(R.string.text_checkout_shipping_ups_title),
                        style = descriptionTextStyle()
                    )
                }
                // toString on the CharSequence drops any span styling, so the button always shows
                // plain text.
                EditButton(
                    modifier = Modifier
                        .height(dimen34dp)
                        .width(dimen45dp),
                    buttonText = buttonText.toString(),
                    onEditClick = onGoToOrderDetails,
                    colors = ButtonDefaults.buttonColors(containerColor = getButtonColor())
                )
            }
        }
        // The shipper line is skipped entirely when shippedBy is null, which is the case in every
        // preview.
        shippedBy?.let {
            Spacer(modifier = Modifier.width(dimen2dp))
            // fsMask marks this text so FullStory session capture masks it.
            Text(
                text = shippedBy, modifier = Modifier
                    .padding(top = dimen8dp)
                    .fsMask(), style = subHeaderTextStyle()
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the address all width left after the spacer and any button, so a
            // long address wraps instead of pushing the button off screen. With a UPS access point
            // there is no button, and the address takes the full row minus the 8dp spacer.
            Text(
                text = address.toCase(CaseType.TITLE),
                modifier = Modifier.weight(1f).fsMask(),
                style = descriptionTextStyle()
            )
            Spacer(modifier = Modifier.width(dimen8dp))
            // This is the inverse of the UPS banner check above, so the button is drawn here only
            // for non-UPS shipments.
            if (upsAccessPoint.not()) {
                EditButton(
                    modifier = Modifier
                        .height(dimen34dp)
                        .width(dimen45dp),
                    buttonText = buttonText.toString(),
                    onEditClick = onGoToOrderDetails,
                    colors = ButtonDefaults.buttonColors(containerColor = getButtonColor())
                )
            }
        }
    }
}

@Composable
private fun getButtonColor(): Color {
    // GAP gets a transparent button fill, and every other brand gets white. For example,
    // Brand.OldNavy returns Color.White.
    return if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
        Color.Transparent
    } else {
        Color.White
    }
}

/**
 * Eight previews cover four brands, each with and without a UPS access point, and all route
 * through ShippingItemComposablePreview.
 */
@Preview
@Composable
private fun ShippingItemComposablePreviewWithUPSGAP() {
    ShippingItemComposablePreview(Brand.GAP, true)
}

@Preview
@Composable
private fun ShippingItemComposablePreviewWithUPSON() {
    ShippingItemComposablePreview(Brand.OldNavy, true)
}

@Preview
@Composable
private fun ShippingItemComposablePreviewWithUPSBR() {
    ShippingItemComposablePreview(Brand.BananaRepublic, true)
}

@Preview
@Composable
private fun ShippingItemComposablePreviewWithUPSAT() {
    ShippingItemComposablePreview(Brand.Athleta, true)
}

@Preview
@Composable
private fun ShippingItemComposablePreviewGAP() {
    ShippingItemComposablePreview(Brand.GAP, false)
}

@Preview
@Composable
private fun ShippingItemComposablePreviewON() {
    ShippingItemComposablePreview(Brand.OldNavy, false)
}

@Preview
@Composable
private fun ShippingItemComposablePreviewBR() {
    ShippingItemComposablePreview(Brand.BananaRepublic, false)
}

@Preview
@Composable
private fun ShippingItemComposablePreviewAT() {
    ShippingItemComposablePreview(Brand.Athleta, false)
}

@Composable
private fun ShippingItemComposablePreview(brand: Brand, isWithUPS: Boolean) {
    // This assigns the global brand during composition, before the theme is built, so
    // getButtonColor sees the previewed brand. The assignment persists after the preview renders.
    BrandManager.INSTANCE.currentBrand = brand
    ComposeVelmedexTheme {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val shippingProductCards = getDummyShippingProductCards(brand)
            // 4f and android.graphics.Color.GRAY come after the named arguments and are matched by
            // position, so their meaning depends on the constructor's parameter order in
            // NewOrderConfirmationItem.
            ShippingItemComposable(
                NewOrderConfirmationItem.OrderConfirmationShippingItem(
                    estimatedArrival = "Est. Arrival by Saturday, Dec 14",
                    shippedBy = null,
                    address = "12345 Cypress Ln, San Mateo",
                    upsAccessPoint = isWithUPS,
                    shippingProductCards = shippingProductCards,
                    totalItemsLabel = "8 Items",
                    buttonText = "Edit",
                    4f,
                    android.graphics.Color.GRAY
                ),
                {},
                { _, _ -> }
            )
        }
    }
}

/**
 * Builds twelve sample thumbnails with ids "1" to "12" and quantities equal to the index, so
 * quantities run from 1 to 12. The domain brand is always GAP whatever brand is passed in. Only
 * the brand icon and the counter drawable change with the preview brand.
 */
private fun getDummyShippingProductCards(brand: Brand): List<ThumbnailProduct> {
    val iconBrand = brand.squareBrandIcon
    // Old Navy gets its own counter drawable, and every other brand shares the default one.
    val counterDrawable = if (brand == Brand.OldNavy) R.drawable.ic_checkout_thumbnail_counter_on
    else R.drawable.ic_checkout_thumbnail_counter
    return (1..12).map {
        ThumbnailProduct(
            productId = "$it", productBrand = com.valvirex.velmedex.domain.Brand.GAP, productName = "Basic Hot Dogs",
            imageURL = "",
            quantity = it,
            brandIcon = iconBrand,
            cornerRadius = null,
            quantityBackground = counterDrawable,
            brandLogoVisibility = View.VISIBLE
        )
    }
}
