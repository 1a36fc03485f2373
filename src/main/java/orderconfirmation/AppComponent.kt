/*
 * Defines the immutable row models for an order confirmation screen as one sealed hierarchy, each
 * subclass fixing its integer viewType through the base constructor. Most rows are data classes,
 * so equality and hashing come from their constructor fields. The one carousel row holds a list of
 * nested carousel entries, and a singleton object stands for an empty row.
 */
package orderconfirmation

import android.graphics.Typeface
import android.text.Spannable
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct

/**
 * Because the class is sealed, every subclass is declared here, so a when over AppComponent can be
 * exhaustive without an else branch.
 */
internal sealed class AppComponent(val viewType: Int) {

    /**
     * Equality, hashing and the string form use only text, never viewType, which is the same
     * constant for every instance.
     */
    internal class OrderConfirmationPointsEarnedItem protected constructor() :
        AppComponent(ViewType.POINTS_EARNED) {
        /**
         * The private setter keeps assignment inside this class. Reading text before it is set
         * throws UninitializedPropertyAccessException, and so do equals, hashCode and toString,
         * since they all read it.
         */
        lateinit var text: String
            private set

        /**
         * The identity check comes first, then the type check, so text is compared only between
         * two instances of this class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderConfirmationPointsEarnedItem) return false
            return text == other.text
        }

        override fun hashCode(): Int = text.hashCode()

        override fun toString(): String = "OrderConfirmationPointsEarnedItem(text=$text)"
    }

    /**
     * Both flags default to false, so a no-argument instance shows both separators.
     */
    internal data class OrderConfirmationSeparatorItem(
        val hideTopSeparator: Boolean = false,
        val hideBottomSeparator: Boolean = false
    ) : AppComponent(ViewType.SEPARATOR)

    internal data class OrderConfirmationHeaderItem(
        val title: String,
        val itemsQuantity: String
    ) : AppComponent(ViewType.HEADER)

    internal data class OrderConfirmationThankYouItem(
        val orderText: Spannable,
        val header: String,
        val email: String,
        val icon: Int?
    ) : AppComponent(ViewType.THANK_YOU)

    internal data class OrderConfirmationPushNotificationMessageItem(
        val header: Int,
        val description: Int,
        val isCheckBoxCheckedDisabled: Boolean,
        val brandedCheckBoxBackground: Int,
        val isViewClickable: Boolean
    ) : AppComponent(ViewType.PUSH_NOTIFICATION_MESSAGE)

    internal data class OrderConfirmationShippingItem(
        val estimatedArrival: String,
        val address: String,
        val upsAccessPoint: String? = null,
        val shippingProductCards: List<ThumbnailProduct>,
        val totalItemsLabel: String,
        val buttonText: CharSequence,
        val verticalSpace: Float,
        val totalItemsColor: Int
    ) : AppComponent(ViewType.SHIPPING)

    internal data class OrderConfirmationPickupItem(
        val username: String,
        val phoneNumber: String?
    ) : AppComponent(ViewType.PICKUP)

    internal data class OrderConfirmationPickupStoreItem(
        val name: String,
        val address: String,
        val addressSpannable: Spannable?,
        val latitude: Double,
        val longitude: Double,
        val phone: Spannable?,
        val hoursString: String
    ) : AppComponent(ViewType.PICKUP_STORE)

    internal data class OrderConfirmationNotificationInfoItem(
        val text: String
    ) : AppComponent(ViewType.NOTIFICATION_INFO)

    /**
     * The nullable fields may be absent from an order. Tax, totals, the payment text and the gift
     * card description are always required.
     */
    internal data class OrderConfirmationOrderSummaryItem(
        val totalPaidDescription: String,
        val paymentMethodIcon: Int?,
        val paymentMethodText: String,
        val itemTotalDescription: String,
        val itemTotal: String,
        val savings: String?,
        val discountValue: String?,
        val promosDescription: String?,
        val promosValue: String?,
        val rewardsValue: String?,
        val shippingCost: String?,
        val lantaViaFee: String?,
        val tax: String,
        val subTotal: String?,
        val giftCardDescription: String,
        val giftCardAmount: String?,
        val totalCost: String
    ) : AppComponent(ViewType.ORDER_SUMMARY)

    internal data class OrderConfirmationJoinNowItem(
        val typeface: Typeface
    ) : AppComponent(ViewType.JOIN_NOW)

    /**
     * Being an object, every use shares one instance, so equality is identity.
     */
    internal object EmptyItem : AppComponent(ViewType.EMPTY)

    internal data class OrderConfirmationMakeChangeItem(
        val orderDescription: Spannable,
        val orderDetailsText: String
    ) : AppComponent(ViewType.MAKE_CHANGE)

    internal data class OrderConfirmationCarousel(
        val header: String,
        val items: List<OrderConfirmationCarouselItem>
    ) : AppComponent(ViewType.CAROUSEL)

    /**
     * This class does not extend AppComponent, so it carries no viewType and appears only inside a
     * carousel's items list.
     */
    internal data class OrderConfirmationCarouselItem(
        val productItem: Item,
        val priceRange: PriceRange,
        val productSourceCarousel: String
    )

    /**
     * These are compile-time constants, so they can be used directly as when branch labels.
     */
    internal object ViewType {
        const val POINTS_EARNED = 0
        const val SEPARATOR = 0
        const val HEADER = 1
        const val THANK_YOU = 2
        const val PUSH_NOTIFICATION_MESSAGE = 4
        const val SHIPPING = 5
        const val PICKUP = 6
        const val PICKUP_STORE = 7
        const val NOTIFICATION_INFO = 8
        const val ORDER_SUMMARY = 9
        const val JOIN_NOW = 10
        const val EMPTY = 11
        const val MAKE_CHANGE = 12
        const val CAROUSEL = 13
    }
}
