/*
 * Renders the pickup-store section of a new-order confirmation as one rounded gray card: a
 * store-name header, a white box naming who picks the order up, the store's address and phone
 * rows, a store-details button and a product grid. No click is handled here; each one is forwarded
 * to a caller-supplied callback with the store address, store phone or store id. StoreContactInfo
 * reads the global BrandManager brand on every composition to decide whether icons are drawn. The
 * preview overload writes that global brand first and only then composes the themed card, so the
 * brand-dependent parts match the previewed brand.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.compose.sections

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.fullstory.compose.fsMask
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomIcons
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.headerTextStyle
import com.valvirex.velmedex.presentation.utils.compose.smallRegularTextStyle
import com.valvirex.velmedex.presentation.utils.compose.smallMediumTextStyle
import com.valvirex.velmedex.presentation.utils.compose.xSmallRegularTextStyle
import com.valvirex.velmedex.presentation.utils.compose.pickupStoreContactInfoTextStyle
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.components.BrandedOutlinedButton
import com.valvirex.velmedex.presentation.utils.compose.layouts.OrderConfirmationProductGrid
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * Entry point for one OrderConfirmationPickupStoreItem. It lays out four blocks with a 16dp gap
 * between each. It keeps no state of its own and passes the four callbacks straight through to the
 * child composables.
 */
@Composable
public fun PickupStoreItemComposable(
    item: NewOrderConfirmationItem.OrderConfirmationPickupStoreItem,
    onStoreAddressClick: (String) -> Unit,
    onStorePhoneClick: (String) -> Unit,
    onStoreDetailsClick: (String) -> Unit,
    onItemClicked: (String, String) -> Unit
): Unit {
    // The same rounded shape is used twice. The background paints the gray rounded card, and the
    // clip that follows cuts the padded content, including the product grid, to those corners. If
    // the clip were removed, child content could draw square corners over the rounded background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                grayF7,
                RoundedCornerShape(
                    LocalCustomBorderRadius.current
                        .cornerRadius6
                )
            )
            .clip(
                RoundedCornerShape(
                    LocalCustomBorderRadius.current
                        .cornerRadius6
                )
            )
            .padding(dimen16dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header fills the card width, so the text stays start-aligned even though the column
        // centres its children horizontally. fsMask is applied to the store name, as it is to
        // every personal or store detail in this file.
        Text(
            text = item.storeNameDetails,
            modifier = Modifier.fillMaxWidth().fsMask(),
            style = headerTextStyle(
                LocalCustomFontSizes.current
                    .brandedGap_AT_18_otherBrands_16
            )
        )
        Spacer(modifier = Modifier.height(dimen16dp))
        // personPhone may be null; PickedUpBy decides whether a phone line appears.
        PickedUpBy(
            personName = item.personName,
            phone = item.personPhone
        )
        Spacer(modifier = Modifier.height(dimen16dp))
        // storeId is never shown. It only reaches onStoreDetailsClick.
        StoreContactInfo(
            storeAddress = item.storeAddress,
            storePhone = item.storePhone,
            storeId = item.storeId,
            onStoreAddressClick = onStoreAddressClick,
            onStorePhoneClick = onStorePhoneClick,
            onStoreDetailsClick = onStoreDetailsClick
        )
        Spacer(modifier = Modifier.height(dimen16dp))
        // totalItems, productCards and onItemClicked go to the grid unchanged. The two String
        // arguments of onItemClicked are filled in by OrderConfirmationProductGrid, not here.
        OrderConfirmationProductGrid(
            item.totalItems,
            item.productCards,
            onItemClicked
        )
    }
}

/**
 * Draws the white "picked up by" box: a fixed label, the person's name, an optional phone line,
 * and a closing instruction string from resources.
 */
@Composable
private fun PickedUpBy(
    personName: String,
    phone: String?
): Unit {
    // This box uses the same background-then-clip pair as the outer card, but with white instead
    // of gray and narrower 8dp vertical padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.White,
                RoundedCornerShape(
                    LocalCustomBorderRadius.current
                        .cornerRadius6
                )
            )
            .clip(
                RoundedCornerShape(
                    LocalCustomBorderRadius.current
                        .cornerRadius6
                )
            )
            .padding(horizontal = dimen16dp, vertical = dimen8dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.text_order_confirmation_text_pickup_picked_up_by),
            style = smallRegularTextStyle(
                LocalCustomFontSizes.current
                    .brandedGap_14_otherBrands_12
            )
        )
        Spacer(modifier = Modifier.height(dimen2dp))
        // The name is stored as given and converted to title case only at display time.
        Text(
            text = personName.toCase(CaseType.TITLE),
            modifier = Modifier.fsMask(),
            style = smallMediumTextStyle(
                LocalCustomFontSizes.current
                    .brandedGap_14_otherBrands_12
            )
        )
        Spacer(modifier = Modifier.height(dimen4dp))
        // Only a null phone removes this line and its 4dp spacer. An empty or blank string still
        // adds both, which is unlike the store phone check below.
        if (phone != null) {
            Text(
                text = phone,
                modifier = Modifier.fsMask(),
                style = smallRegularTextStyle(
                    LocalCustomFontSizes.current
                        .brandedGap_14_otherBrands_12
                )
            )
            Spacer(modifier = Modifier.height(dimen4dp))
        }
        Text(
            text = stringResource(
                id = R.string.text_order_confirmation_text_pickup_edit_your_information_by_calling_our_store
            ),
            style = xSmallRegularTextStyle(
                LocalCustomFontSizes.current
                    .brandedGap_AT_12_otherBrands_10
            )
        )
    }
}

/**
 * Builds the clickable address row, the optional phone row and the store-details button. Each one
 * reports its own value back to the caller.
 */
@Composable
private fun StoreContactInfo(
    storeAddress: String,
    storePhone: String?,
    storeId: String,
    onStoreAddressClick: (String) -> Unit,
    onStorePhoneClick: (String) -> Unit,
    onStoreDetailsClick: (String) -> Unit
): Unit {
    // The contact icons are not shown for the Gap brand
    val isGap = BrandManager.INSTANCE.currentBrand == Brand.GAP
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clickable modifier sits on the Row, so the icon, the spacer and the address text all
        // trigger onStoreAddressClick with the full address string.
        Row(
            modifier = Modifier.clickable(
                onClick = { onStoreAddressClick(storeAddress) }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Removing the icon also removes its 4dp spacer, so for Gap the text starts at the
            // row's edge.
            if (!isGap) {
                Icon(
                    LocalCustomIcons.current
                        .orderConfirmationPickupStoreLocation,
                    contentDescription = null,
                    modifier = Modifier
                        .width(dimen16dp)
                        .align(Alignment.CenterVertically),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(dimen4dp))
            }
            Text(
                text = storeAddress,
                modifier = Modifier.align(Alignment.CenterVertically).fsMask(),
                style = pickupStoreContactInfoTextStyle()
            )
        }
        // A null, empty or whitespace-only store phone hides the whole phone row together with the
        // 8dp spacer above it. Inside the block, storePhone is smart-cast to String because it is
        // a read-only parameter, so the click lambda can pass it on without a null check.
        if (storePhone != null && !storePhone.isBlank()) {
            Spacer(modifier = Modifier.height(dimen8dp))
            Row(
                modifier = Modifier.clickable(
                    onClick = { onStorePhoneClick(storePhone) }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (!isGap) {
                    Icon(
                        LocalCustomIcons.current
                            .orderConfirmationPickupStorePhone,
                        contentDescription = null,
                        modifier = Modifier
                            .width(dimen16dp)
                            .align(Alignment.CenterVertically),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(dimen4dp))
                }
                Text(
                    text = storePhone,
                    modifier = Modifier.align(Alignment.CenterVertically).fsMask(),
                    style = pickupStoreContactInfoTextStyle()
                )
            }
        }
        Spacer(modifier = Modifier.height(dimen16dp))
        // The button label comes from resources and is converted to sentence case. The trailing
        // lambda passes storeId, not the address, to onStoreDetailsClick.
        BrandedOutlinedButton(
            Modifier,
            stringResource(
                id = R.string.text_order_confirmation_text_pickup_store_details
            ).toCase(CaseType.SENTENCE),
            dimen2dp
        ) { onStoreDetailsClick(storeId) }
    }
}

/**
 * Each of the four preview functions renders the card for one brand through the private Brand
 * overload. Their modifier parameter is never read.
 */
@Composable
private fun PickupItemComposablePreviewAT(modifier: Modifier = Modifier): Unit {
    PickupStoreItemComposable(Brand.Athleta)
}

@Composable
private fun PickupItemComposablePreviewBR(modifier: Modifier = Modifier): Unit {
    PickupStoreItemComposable(Brand.BananaRepublic)
}

@Composable
private fun PickupItemComposablePreviewGAP(modifier: Modifier = Modifier): Unit {
    PickupStoreItemComposable(Brand.GAP)
}

@Composable
private fun PickupItemComposablePreviewON(modifier: Modifier = Modifier): Unit {
    PickupStoreItemComposable(Brand.OldNavy)
}

/**
 * Overload resolution picks this version over the public one because its only parameter is a Brand
 * instead of an item and callbacks.
 */
@Composable
private fun PickupStoreItemComposable(
    brand: Brand
): Unit {
    // This assignment must run before composing the card. StoreContactInfo reads
    // BrandManager.INSTANCE.currentBrand while composing, and without this line it would use
    // whatever brand was set last. The assignment changes global state and is not reset
    // afterwards.
    BrandManager.INSTANCE.currentBrand = brand
    ComposeVelmedexTheme {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The sample item is built positionally, and its product cards come from the brand
            // being previewed. Every callback is a no-op.
            PickupStoreItemComposable(
                item = NewOrderConfirmationItem.OrderConfirmationPickupStoreItem(
                    "Preparing for Pickup at Example Store",
                    "John Doe",
                    "1234567890",
                    "1234",
                    "1234 Store St, Store City, Store State, 12345",
                    "(098) 765-4321",
                    "Total items: 12",
                    brand.getDummyPickupProductCards()
                ),
                onStoreAddressClick = {},
                onStorePhoneClick = {},
                onStoreDetailsClick = {},
                onItemClicked = { _, _ -> }
            )
        }
    }
}

/**
 * Builds twelve thumbnails, with index 0 to 11 becoming ids "1" to "12" and the matching numbers 1
 * to 12. The domain Brand is written with its full name because the unqualified Brand in this file
 * is the framework.utils type used as the receiver. squareBrandIcon is read from that receiver.
 */
private fun Brand.getDummyPickupProductCards(): List<ThumbnailProduct> =
    List(12) { index ->
        ThumbnailProduct(
            productId = (index + 1).toString(),
            productBrand = com.valvirex.velmedex.domain.Brand.GAP,
            productName = "Basic Hot Dogs",
            imageURL = "",
            quantity = index + 1,
            brandIcon = squareBrandIcon,
            cornerRadius = null,
            brandLogoVisibility = View.VISIBLE,
            quantityBackground = if (this == Brand.OldNavy) {
                // Only OldNavy gets the _on counter drawable; every other brand falls through to
                // the default one.
                R.drawable.ic_checkout_thumbnail_counter_on
            } else {
                R.drawable.ic_checkout_thumbnail_counter
            }
        )
    }
