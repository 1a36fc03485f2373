/*
 * Builds the navigation actions that leave the my-orders screen. Each companion factory wraps its
 * arguments in a private NavDirections class, which pairs a fixed R.id action with a Bundle built
 * when arguments is read. The Bundle keys are the contract with the destination, so renaming a key
 * here breaks the screen that reads it. The buy-it-again action carries no arguments and uses
 * ActionOnlyNavDirections instead of a private class. The private classes give value equality over
 * their fields, so two directions with the same arguments compare equal.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceEmailParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable

/**
 * The constructor is private, so the companion factories are the only way to get these directions.
 */
class MyOrdersDirections private constructor() {
    companion object {
        /**
         * Returns a direction whose Bundle holds the order details plus the cancellation window
         * limit and order id as strings.
         */
        fun actionMyOrdersDestToCancelItemsDest(
            orderDetailsParcelable: MyOrderDetailsParcelable,
            cancellationWindowLimit: String,
            orderId: String
        ): NavDirections =
            ActionMyOrdersHistoryDestToMyOrdersCancelItemsDest(orderDetailsParcelable, cancellationWindowLimit, orderId)

        /**
         * isShippingAddressUpdated defaults to false, so callers that omit it still put an
         * explicit false into the Bundle.
         */
        fun actionMyOrdersDestToMyOrderDetailsDest(
            orderDetailsParcelable: MyOrderDetailsParcelable,
            customerServicePhoneNumber: String,
            customerServiceEmailParcelable: CustomerServiceEmailParcelable,
            brandName: String,
            zipcode: String,
            isShippingAddressUpdated: Boolean = false
        ): NavDirections = ActionMyOrdersToMyOrderDetails(
            orderDetailsParcelable,
            customerServicePhoneNumber,
            customerServiceEmailParcelable,
            brandName,
            zipcode,
            isShippingAddressUpdated
        )

        /**
         * Both url and title are required here, so the empty-string defaults of
         * ActionMyOrdersToWebView are not used through this factory.
         */
        fun myOrdersDestToWebViewDest(
            url: String,
            title: String
        ): NavDirections = ActionMyOrdersToWebView(url, title)

        fun actionMyOrdersDestToBuyItAgainDest(): NavDirections =
            ActionOnlyNavDirections(R.id.action_my_orders_history_dest_to_buy_it_again_dest)

        /**
         * productId and brand may be null, and a null is stored as a null string under its key
         * rather than the key being left out.
         */
        fun actionMyOrdersHistoryDestToProductDetailDarkDest(
            productId: String?,
            isFavorite: Boolean,
            brand: String?
        ): NavDirections = ActionMyOrdersHistoryDestToProductDetailDarkDest(productId, isFavorite, brand)

        /**
         * Takes the same arguments and builds the same Bundle as the dark variant; only the action
         * id and class differ.
         */
        fun actionMyOrdersHistoryDestToProductDetailDest(
            productId: String?,
            isFavorite: Boolean,
            brand: String?
        ): NavDirections = ActionMyOrdersHistoryDestToProductDetailDest(productId, isFavorite, brand)
    }

    /**
     * Carries the order to the cancel-items screen; fields are private and only reach the
     * destination through arguments.
     */
    private class ActionMyOrdersHistoryDestToMyOrdersCancelItemsDest(
        private val orderDetailsParcelable: MyOrderDetailsParcelable,
        private val cancellationWindowLimit: String,
        private val orderId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_my_orders_history_dest_to_my_orders_cancel_items_dest

        /**
         * A new Bundle is built on every read, so changes a caller makes to one returned Bundle do
         * not show up in later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cancellationWindowLimit", this.cancellationWindowLimit)
                result.putString("orderId", this.orderId)
                // The branch is chosen at run time from the declared class, not the instance.
                // Parcelable is tested first, so a type that implements both interfaces goes
                // through putParcelable.
                if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                    result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                    result.putSerializable("orderDetailsParcelable", this.orderDetailsParcelable as
                            Serializable)
                } else {
                    // Thrown on each read of arguments rather than at construction, so a type
                    // implementing neither interface only fails when navigation asks for the
                    // Bundle.
                    throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass rejects null and any other direction class, even one carrying
            // identical values.
            if (other?.javaClass != javaClass) return false

            other as ActionMyOrdersHistoryDestToMyOrdersCancelItemsDest

            if (orderDetailsParcelable != other.orderDetailsParcelable) return false
            if (cancellationWindowLimit != other.cancellationWindowLimit) return false
            if (orderId != other.orderId) return false

            return true
        }

        /**
         * Combines the field hashes as ((h1 * 31) + h2) * 31 + h3; for example, field hashes 1, 2
         * and 3 give 31 * 33 + 3 = 1026. It uses the same fields as equals, so equal directions
         * hash alike.
         */
        override fun hashCode(): Int {
            var result = orderDetailsParcelable.hashCode()
            result = 31 * result + cancellationWindowLimit.hashCode()
            result = 31 * result + orderId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMyOrdersHistoryDestToMyOrdersCancelItemsDest(orderDetailsParcelable=$orderDetailsParcelable, cancellationWindowLimit=$cancellationWindowLimit, orderId=$orderId)"
        }
    }

    /**
     * Carries the order and the customer-service contact data to the order-details screen.
     */
    private class ActionMyOrdersToMyOrderDetails(
        private val orderDetailsParcelable: MyOrderDetailsParcelable,
        private val customerServicePhoneNumber: String,
        private val customerServiceEmailParcelable: CustomerServiceEmailParcelable,
        private val brandName: String,
        private val zipcode: String,
        private val isShippingAddressUpdated: Boolean
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_my_orders_dest_to_my_order_details_dest

        /**
         * Fills the keys in a fixed order, and each object argument goes through the same
         * Parcelable-then-Serializable check. A failure on the second object happens after the
         * first has already been added to the discarded Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                    result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                    result.putSerializable("orderDetailsParcelable", this.orderDetailsParcelable as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("customerServicePhoneNumber", this.customerServicePhoneNumber)
                // Same run-time type test as for the order details, applied to
                // CustomerServiceEmailParcelable.
                if (Parcelable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
                    result.putParcelable("customerServiceEmailParcelable", this.customerServiceEmailParcelable as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
                    result.putSerializable("customerServiceEmailParcelable", this.customerServiceEmailParcelable as Serializable)
                } else {
                    throw UnsupportedOperationException(CustomerServiceEmailParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("brandName", this.brandName)
                result.putString("zipcode", this.zipcode)
                // The boolean is always written, so the destination gets false explicitly rather
                // than a missing key.
                result.putBoolean("isShippingAddressUpdated",
                    this.isShippingAddressUpdated)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionMyOrdersToMyOrderDetails

            if (orderDetailsParcelable != other.orderDetailsParcelable) return false
            if (customerServicePhoneNumber != other.customerServicePhoneNumber) return false
            if (customerServiceEmailParcelable != other.customerServiceEmailParcelable) return false
            if (brandName != other.brandName) return false
            if (zipcode != other.zipcode) return false
            if (isShippingAddressUpdated != other.isShippingAddressUpdated) return false

            return true
        }

        /**
         * Every constructor field takes part. The Boolean contributes 1231 for true and 1237 for
         * false, as in java.lang.Boolean.hashCode.
         */
        override fun hashCode(): Int {
            var result = orderDetailsParcelable.hashCode()
            result = 31 * result + customerServicePhoneNumber.hashCode()
            result = 31 * result + customerServiceEmailParcelable.hashCode()
            result = 31 * result + brandName.hashCode()
            result = 31 * result + zipcode.hashCode()
            result = 31 * result + isShippingAddressUpdated.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMyOrdersDestToMyOrderDetailsDest(orderDetailsParcelable=$orderDetailsParcelable, customerServicePhoneNumber=$customerServicePhoneNumber, customerServiceEmailParcelable=$customerServiceEmailParcelable, brandName=$brandName, zipcode=$zipcode, isShippingAddressUpdated=$isShippingAddressUpdated)"
        }
    }

    /**
     * The defaults make both strings empty when omitted, so arguments never holds a null url or
     * title.
     */
    private class ActionMyOrdersToWebView(
        private val url: String = "",
        private val title: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_my_orders_history_dest_to_web_view_dest

        /**
         * Only two string keys are written; no type check is needed because both values are plain
         * strings.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionMyOrdersToWebView

            if (url != other.url) return false
            if (title != other.title) return false

            return true
        }

        /**
         * For url "a" and title "b", whose hashes are 97 and 98, the result is 97 * 31 + 98 =
         * 3105.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMyOrdersHistoryDestToWebViewDest(url=$url, title=$title)"
        }
    }

    /**
     * Opens the standard product detail screen with a nullable product id and brand.
     */
    private class ActionMyOrdersHistoryDestToProductDetailDest(
        private val productId: String?,
        private val isFavorite: Boolean,
        private val brand: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_my_orders_history_dest_to_product_detail_dest

        /**
         * putString accepts null, so a null productId or brand is stored as a null value under its
         * key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putBoolean("isFavorite", this.isFavorite)
                result.putString("brand", this.brand)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionMyOrdersHistoryDestToProductDetailDest

            if (productId != other.productId) return false
            if (isFavorite != other.isFavorite) return false
            if (brand != other.brand) return false

            return true
        }

        override fun hashCode(): Int {
            // A null productId or brand contributes 0. For example, productId null, isFavorite
            // true and brand null give (0 * 31 + 1231) * 31 + 0 = 38161.
            var result = productId?.hashCode() ?: 0
            result = 31 * result + isFavorite.hashCode()
            result = 31 * result + (brand?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionMyOrdersHistoryDestToProductDetailDest(productId=$productId, isFavorite=$isFavorite, brand=$brand)"
        }
    }

    /**
     * Mirrors ActionMyOrdersHistoryDestToProductDetailDest field for field, differing only in its
     * action id.
     */
    private class ActionMyOrdersHistoryDestToProductDetailDarkDest(
        private val productId: String?,
        private val isFavorite: Boolean,
        private val brand: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_my_orders_history_dest_to_product_detail_dark_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putBoolean("isFavorite", this.isFavorite)
                result.putString("brand", this.brand)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Because the class is compared, a dark and a standard product-detail direction with
            // the same arguments are not equal.
            if (other?.javaClass != javaClass) return false

            other as ActionMyOrdersHistoryDestToProductDetailDarkDest

            if (productId != other.productId) return false
            if (isFavorite != other.isFavorite) return false
            if (brand != other.brand) return false

            return true
        }

        override fun hashCode(): Int {
            var result = productId?.hashCode() ?: 0
            result = 31 * result + isFavorite.hashCode()
            result = 31 * result + (brand?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionMyOrdersHistoryDestToProductDetailDarkDest(productId=$productId, isFavorite=$isFavorite, brand=$brand)"
        }
    }
}
