/*
 * Holds stateless helpers over checkout data. They report which vendor payments or gift cards are
 * applied, and pick an image URL by usage with a quality fallback. They also build shipping groups
 * from cart items, reformat dates, and look up addresses, shipping methods and payment methods. A
 * null collection gives false, null or an empty result.
 */
package com.valvirex.velmedex.domain.extensions

import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroupItemList
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroups
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import java.text.SimpleDateFormat
import java.util.Locale

const val AFTERPAY_VENDOR = "AFTERPAY"
private const val DRALATIX_GROUP_TYPE = "dralatix"
private const val DROPSHIP = "Dropship"
const val KLARNA_VENDOR = "KLARNA"
private const val LARGE_USAGE_KEY = "large"
const val PAY_PAL_VENDOR = "PAYPAL"
private const val SMALL_USAGE_KEY = "small"
private const val THUMBNAIL_USAGE_KEY = "thumbnail"

/**
 * A null vendor payment list counts as not applied. The Afterpay and Klarna checks below follow
 * the same rule.
 */
fun Checkout.isPayPalApplied(): Boolean = appliedVendorPayments?.any { appliedVendorPayments ->
    appliedVendorPayments.vendor == PAY_PAL_VENDOR
} ?: false

fun Checkout.isAfterpayApplied(): Boolean = appliedVendorPayments?.any { appliedVendorPayments ->
    appliedVendorPayments.vendor == AFTERPAY_VENDOR
} ?: false

fun Checkout.isKlarnaApplied(): Boolean = appliedVendorPayments?.any { appliedVendorPayments ->
    appliedVendorPayments.vendor == KLARNA_VENDOR
} ?: false

fun Checkout.isGiftCardApplied(): Boolean = !appliedGiftCards.isNullOrEmpty()



/**
 * Only the first entry with a matching usage counts, so later duplicates are ignored. A null list
 * or no match gives null.
 */
fun getImageUrlByUsage(imageResourceData: List<ImageResourceData>?, usage: String): String? {
    return imageResourceData?.firstOrNull { it.usage == usage }?.url
}

/**
 * Tries the large image first, then the thumbnail, then the small one. The small URL is returned
 * without a validity check.
 */
fun getBestQualityValidUrl(imageResources: List<ImageResourceData>?): String {
    var imageURL: String? = getImageUrlByUsage(imageResources, LARGE_USAGE_KEY)
    val thumbnailURL: String? = getImageUrlByUsage(imageResources, THUMBNAIL_USAGE_KEY)
    if (!imageURL.isValidUrl()) {
        imageURL = if (thumbnailURL.isValidUrl()) {
            thumbnailURL
        } else {
            getImageUrlByUsage(imageResources, SMALL_USAGE_KEY)
        }
    }
    return imageURL.orEmpty()
}

fun getShippingCheckoutGroupItemList(checkout: Checkout): CheckoutGroupItemList {
    // Cart items are bucketed by groupId, and the groups are then emitted in ascending groupId
    // order.
    val cartItemsByGroup = checkout.cartItems?.groupBy { it.groupId }
    val groups = mutableListOf<CheckoutGroups>()

    cartItemsByGroup?.keys?.sortedBy { it }?.forEach { groupId ->
        val group = checkout.checkoutGroups.find { it.groupId == groupId }
        // Groups of type dralatix are left out. So are groupIds that have no matching checkout group.
        if (group != null && group.groupType != DRALATIX_GROUP_TYPE) {
            groups.add(CheckoutGroups(group, cartItemsByGroup[groupId] ?: emptyList()))
        }
    }
    return CheckoutGroupItemList(groups)
}

/**
 * Input must be in MM/dd/yyyy form. After parsing, the same formatter is switched to parseFormat,
 * so the output uses the caller's pattern with English month and day names.
 */
// Receiver form, as the review and confirmation mappers call it
@JvmName("getItByDateFormatOf")
fun String.getItByDateFormat(parseFormat: String): String = getItByDateFormat(this, parseFormat)

fun getItByDateFormat(dateToFormat: String, parseFormat: String): String {
    var result = ""
    val format = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)

    try {
        val date = format.parse(dateToFormat)
        format.applyPattern(parseFormat)
        result = format.format(date)
    } catch (ignore: Exception) {
        // Unparseable input yields an empty string
    }

    return result
}

fun Checkout.isThereDropshipCartItem(): Boolean {
    return cartItems?.any { cartItem ->
        cartItem.thirdPartyDetails?.productTypeName?.contains(DROPSHIP, ignoreCase = true) == true
    } ?: false
}

/**
 * Addresses with a null or blank id are dropped. Selected addresses move to the front because true
 * sorts above false, and the stable sort keeps the rest in their order.
 */
fun List<CheckoutAddress>?.getSortedAddressesBySelection(): List<CheckoutAddress> {
    return this
        ?.filter { !it.id.isNullOrBlank() }
        ?.sortedByDescending { it.selected }
        ?: emptyList()
}

fun List<CheckoutAddress>.getCheckoutAddressById(selectedAddressId: String?): CheckoutAddress? {
    return this.find { selectedAddressId == it.id }
}

fun List<CheckoutAddress>.getDefaultSelectedAddressId(): String? {
    return this.firstOrNull { it.selected }?.id
}

fun List<ShippingMethod>?.getSelectedShippingMethodId(): String? {
    return this?.firstOrNull { it.selected }?.id
}

fun List<PaymentMethod>.findPaymentMethodByCardId(cardId: String): PaymentMethod? {
    return this.find { cardId == it.card.id }
}

/**
 * Marketplace items are recognised by a non-null totalPriceAndPoints.
 */
fun Checkout.hasMarketplaceItems(): Boolean {
    return cartItems?.any { it.totalPriceAndPoints != null } ?: false
}
