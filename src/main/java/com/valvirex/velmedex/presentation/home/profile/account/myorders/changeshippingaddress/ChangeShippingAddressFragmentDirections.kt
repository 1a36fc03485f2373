/*
 * Builds the NavDirections objects that take the change-shipping-address screen to four
 * destinations: the out-of-time screen, the edit and add address bottom sheets, and the order
 * details screen. Callers use the companion factories, which wrap the arguments in private data
 * classes. When navigation reads the arguments, each class packs its fields into a fresh Bundle
 * under fixed string keys, and the destination must read them back under the same keys. Objects
 * are stored as Parcelable if their class implements it, otherwise as Serializable, and otherwise
 * building the Bundle throws.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceEmailParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point, so no instance
 * of this holder is ever made.
 */
class ChangeShippingAddressFragmentDirections private constructor() {
    /**
     * Carries one order address to the out-of-time screen. Because it is a data class, two
     * instances with equal addresses compare equal.
     */
    private data class ActionChangeShippingAddressToChangeShippingAddressOutOfTimeFragment(
        val addressParcelable: MyOrderAddressParcelable
    ) : NavDirections {
        override val actionId: Int = R.id.action_changeShippingAddress_to_changeShippingAddressOutOfTimeFragment

        /**
         * Recomputed on every read, so each call returns a new Bundle filled from the current
         * field value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the runtime object, so every
                // instance takes the same branch. Parcelable wins when a type implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
                    result.putParcelable("addressParcelable", this.addressParcelable as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
                    result.putSerializable("addressParcelable", this.addressParcelable as Serializable)
                } else {
                    // Thrown when the arguments are read, not when the directions object is
                    // created, so an unsupported type only shows up at navigation time.
                    throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the id and the form data of the address to be edited in the bottom sheet.
     */
    private data class ChangeShippingAddressToEditAddressBottomSheetDestination(
        val addressId: String,
        val address: FormAddress
    ) : NavDirections {
        override val actionId: Int = R.id.changeShippingAddress_to_editAddressBottomSheet_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key name must match the name the bottom sheet uses to read the id back.
                result.putString("addressId", this.addressId)
                if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java)) {
                    result.putParcelable("address", this.address as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
                    result.putSerializable("address", this.address as Serializable)
                } else {
                    throw UnsupportedOperationException(FormAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Returns to order details with everything that screen needs. isShippingAddressUpdated
     * defaults to false, so only callers that changed the address need to pass true.
     */
    private data class ChangeShippingAddressToMyOrderDetails(
        val orderDetailsParcelable: MyOrderDetailsParcelable,
        val customerServicePhoneNumber: String,
        val customerServiceEmailParcelable: CustomerServiceEmailParcelable,
        val brandName: String,
        val zipcode: String,
        val isShippingAddressUpdated: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.change_shipping_address_to_my_order_details

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                    result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                    result.putSerializable("orderDetailsParcelable", this.orderDetailsParcelable as Serializable)
                } else {
                    throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Bundle lookups go by key, so insertion order only matters when a type check
                // fails. If the email type is rejected, the order details entry has already been
                // written to a Bundle that is then thrown away.
                result.putString("customerServicePhoneNumber", this.customerServicePhoneNumber)
                if (Parcelable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
                    result.putParcelable("customerServiceEmailParcelable", this.customerServiceEmailParcelable as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
                    result.putSerializable("customerServiceEmailParcelable",
                            this.customerServiceEmailParcelable as Serializable)
                } else {
                    throw UnsupportedOperationException(CustomerServiceEmailParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("brandName", this.brandName)
                result.putString("zipcode", this.zipcode)
                // Written even when false, so the destination always finds this key.
                result.putBoolean("isShippingAddressUpdated", this.isShippingAddressUpdated)
                return result
            }
    }

    companion object {
        fun changeShippingAddressToEditAddressBottomSheetDestination(
            addressId: String,
            address: FormAddress
        ): NavDirections = ChangeShippingAddressToEditAddressBottomSheetDestination(addressId, address)

        /**
         * This destination takes no arguments, so an ActionOnlyNavDirections holding only the
         * action id is enough and no private class is needed.
         */
        fun changeShippingAddressToAddAddressBottomSheetDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.changeShippingAddress_to_addAddressBottomSheet_destination)

        /**
         * For example, calling this with details, phone, email, brand and zip but no flag yields a
         * Bundle whose isShippingAddressUpdated entry is false.
         */
        fun changeShippingAddressToMyOrderDetails(
            orderDetailsParcelable: MyOrderDetailsParcelable,
            customerServicePhoneNumber: String,
            customerServiceEmailParcelable: CustomerServiceEmailParcelable,
            brandName: String,
            zipcode: String,
            isShippingAddressUpdated: Boolean = false
        ): NavDirections =
            ChangeShippingAddressToMyOrderDetails(
                orderDetailsParcelable,
                customerServicePhoneNumber,
                customerServiceEmailParcelable,
                brandName,
                zipcode,
                isShippingAddressUpdated
            )

        /**
         * Wraps the address for the out-of-time screen. The action id is fixed inside the wrapper
         * class, not passed in by the caller.
         */
        fun actionChangeShippingAddressToChangeShippingAddressOutOfTimeFragment(addressParcelable:
                MyOrderAddressParcelable): NavDirections =
                ActionChangeShippingAddressToChangeShippingAddressOutOfTimeFragment(addressParcelable)
    }
}
