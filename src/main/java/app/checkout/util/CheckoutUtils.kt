/*
 * Helpers that shape checkout data for display. They pick a product image URL by usage, select and
 * order addresses, reformat a date and total the quantities. They also split cart items into
 * sorted checkout groups and test for vendor payments, gift cards and dropship items. The
 * top-level functions hold the logic, and the object forwards to them for static-style calls.
 */
package app.checkout.util

import com.valvirex.velmedex.domain.extensions.isValidUrl
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroups
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroupItemList
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Prefers "large", then "thumbnail" if that URL is valid, else "small" without checking it. With
 * large missing and thumbnail invalid, the small URL is returned, or "" if there is none.
 */
internal fun getPreferredImageUrl(imageResources: MutableList<ImageResourceData>?): String {
    var largeUrl = getImageUrlByUsage(imageResources, "large")
    val thumbnailUrl = getImageUrlByUsage(imageResources, "thumbnail")
    if (!largeUrl.isValidUrl()) {
        largeUrl = if (thumbnailUrl.isValidUrl()) {
            thumbnailUrl
        } else {
            getImageUrlByUsage(imageResources, "small")
        }
    }
    return largeUrl.orEmpty()
}

/**
 * Returns the first exact id match; a null id matches an address whose id is also null.
 */
internal fun List<CheckoutAddress>.findAddressById(
    selectedAddressId: String?
) = find { it.id == selectedAddressId }

/**
 * Returns null when no address has selected equal to true, including when selected is null.
 */
internal fun List<CheckoutAddress>.getSelectedAddressId() =
    find { it.selected == true }?.id

/**
 * Returns the first entry whose usage equals the given text exactly; a null list or no match gives
 * null.
 */
internal fun getImageUrlByUsage(imageResourceData: MutableList<ImageResourceData>?, usage: String): String? {
    if (imageResourceData == null) return null
    return imageResourceData.find { it.usage == usage }?.url
}

/**
 * Input month/day/year text is re-emitted as weekday, English month name and day, with the year
 * dropped. Any input that fails to parse gives "".
 */
internal fun formatDisplayDate(dateToFormat: String): String {
    val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
    return try {
        val date: Date? = sdf.parse(dateToFormat)
        sdf.applyPattern("EEEE, MMMM d")
        date?.let { sdf.format(it) } ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * A null cart gives 0, as does an empty one.
 */
internal fun Checkout.getTotalQuantity() =
    this.cartItems?.sumOf { it.quantity } ?: 0

/**
 * Groups come out ordered by groupId. Dralatix groups and ids with no matching checkout group are
 * dropped.
 */
internal fun groupCartItems(checkout: Checkout): CheckoutGroupItemList {
    // groupBy keeps cart order within each group. find takes the first checkout group with a
    // matching id. compareValues sorts a null groupId before the others.
    val groupsMap = checkout.cartItems?.groupBy { it.groupId }
    val checkoutGroups = groupsMap?.keys?.sortedWith { a, b -> compareValues(a, b) }
        ?.mapNotNull {
            val group = checkout.checkoutGroups.find { group -> group.groupId == it }
            if (group != null && group.groupType != "dralatix") {
                CheckoutGroups(
                    checkoutGroup = group,
                    cartItems = groupsMap[it].orEmpty()
                )
            } else {
                null
            }
        }.orEmpty()
    return CheckoutGroupItemList(checkoutGroups)
}

/**
 * Drops addresses with null or blank ids, then orders by selected: true first, then false, then
 * null. The stable sort keeps the input order within each of these.
 */
internal fun MutableList<CheckoutAddress>?.sortValidAddresses(): List<CheckoutAddress> {
    if (this.isNullOrEmpty()) return emptyList()
    return this.filter {
        !it.id.isNullOrBlank()
    }.sortedByDescending { it.selected }
}

/**
 * Matches the vendor literal exactly and case-sensitively; a null payment list gives false.
 */
internal fun Checkout.hasPaypalPayment(): Boolean {
    return this.appliedVendorPayments?.any { it.vendor == "PAYPAL" } == true
}

internal fun Checkout.hasAfterpayPayment(): Boolean {
    return this.appliedVendorPayments?.any { it.vendor == "AFTERPAY" } == true
}

internal fun Checkout.hasGiftCards(): Boolean {
    return !this.appliedGiftCards.isNullOrEmpty()
}

/**
 * Matches "Dropship" anywhere in the product type name, ignoring case; missing details count as no
 * match.
 */
internal fun Checkout.hasDropshipItem(): Boolean {
    return this.cartItems?.any {
        it.thirdPartyDetails?.productTypeName?.contains("Dropship", ignoreCase = true) == true
    } == true
}

/**
 * The helpers above in the static form (CheckoutUtils.x(receiver, ...)) that most callers use.
 */
object CheckoutUtils {

    /**
     * Form-encodes a promo code (UTF-8) for use in a request path.
     */
    fun encode(code: String): String = URLEncoder.encode(code, Charsets.UTF_8.name())

    /**
     * The fully qualified names call the top-level functions; an unqualified call here would
     * resolve to this member and recurse.
     */
    fun getPreferredImageUrl(imageResources: MutableList<ImageResourceData>?): String =
        app.checkout.util.getPreferredImageUrl(imageResources)

    fun getImageUrlByUsage(imageResourceData: MutableList<ImageResourceData>?, usage: String): String? =
        app.checkout.util.getImageUrlByUsage(imageResourceData, usage)

    fun findAddressById(addresses: List<CheckoutAddress>, selectedAddressId: String?): CheckoutAddress? =
        addresses.findAddressById(selectedAddressId)

    fun getSelectedAddressId(addresses: List<CheckoutAddress>): String? = addresses.getSelectedAddressId()

    fun formatDisplayDate(dateToFormat: String): String = app.checkout.util.formatDisplayDate(dateToFormat)

    fun getTotalQuantity(checkout: Checkout): Int = checkout.getTotalQuantity()

    fun groupCartItems(checkout: Checkout): CheckoutGroupItemList = app.checkout.util.groupCartItems(checkout)

    fun sortValidAddresses(addresses: MutableList<CheckoutAddress>?): List<CheckoutAddress> =
        addresses.sortValidAddresses()

    fun hasPaypalPayment(checkout: Checkout): Boolean = checkout.hasPaypalPayment()

    fun hasAfterpayPayment(checkout: Checkout): Boolean = checkout.hasAfterpayPayment()

    fun hasGiftCards(checkout: Checkout): Boolean = checkout.hasGiftCards()
}
