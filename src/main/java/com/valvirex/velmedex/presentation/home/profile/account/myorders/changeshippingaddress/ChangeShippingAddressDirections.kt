/*
 * Builds the NavDirections used to leave the change-shipping-address screen. Each companion
 * factory wraps its arguments in a private NavDirections class, or in ActionOnlyNavDirections when
 * the action has no arguments. Each class pairs a fixed action id with a Bundle that is rebuilt
 * from the stored fields whenever `arguments` is read. The Bundle keys must match the argument
 * names the destination reads. Equality and hashing cover every stored argument, so two directions
 * built from equal values compare equal.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import android.os.Bundle
import android.os.Parcelable
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceEmailParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import com.valvirex.mobile.bananarepublic.R.id as ResourceId
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means callers can reach these directions only through the companion
 * factories.
 */
class ChangeShippingAddressDirections private constructor() {
    private class ChangeShippingAddressToOutOfTimeFragment(
        private val addressParcelable: MyOrderAddressParcelable
    ) : NavDirections {
        override val actionId: Int get() = ResourceId.action_changeShippingAddress_to_changeShippingAddressOutOfTimeFragment

        @Suppress("CyclomaticComplexMethod")
        override fun equals(other: Any?): Boolean {
            // The identity check is a shortcut. The javaClass check makes any other NavDirections
            // type unequal, even one with the same action id and values.
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ChangeShippingAddressToOutOfTimeFragment
            if (addressParcelable != other.addressParcelable) return false
            return true
        }

        /**
         * A new Bundle is built on every read, so changing a returned Bundle does not affect later
         * reads or this object.
         */
        override val arguments: Bundle get() = Bundle().apply {
            // The test uses the declared type, so the same branch is taken on every call. A type
            // that is both Parcelable and Serializable is stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
                putParcelable(
                    "addressParcelable",
                    this@ChangeShippingAddressToOutOfTimeFragment.addressParcelable as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
                putSerializable(
                    "addressParcelable",
                    this@ChangeShippingAddressToOutOfTimeFragment.addressParcelable as Serializable
                )
            } else {
                // This branch runs only if the type is neither Parcelable nor Serializable.
                // Reading `arguments` then throws instead of returning a partial Bundle.
                throw UnsupportedOperationException(
                    MyOrderAddressParcelable::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        override fun hashCode(): Int {
            // This hashes only the one field that equals compares, which keeps hashCode consistent
            // with equals.
            return this.addressParcelable.hashCode()
        }

        override fun toString(): String = "ActionChangeShippingAddressToChangeShippingAddressOutOfTimeFragment(" +
                "addressParcelable=$addressParcelable)"
    }

    /**
     * Carries the id of the address being edited together with its form values.
     */
    private class ChangeShippingAddressToEditAddressBottomSheet(
        private val addressId: String,
        private val address: FormAddress
    ) : NavDirections {
        override val actionId: Int get() = ResourceId.changeShippingAddress_to_editAddressBottomSheet_destination

        @Suppress("CyclomaticComplexMethod")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ChangeShippingAddressToEditAddressBottomSheet
            if (addressId != other.addressId) return false
            if (address != other.address) return false
            return true
        }

        override val arguments: Bundle get() = Bundle().apply {
            // addressId is stored as a plain string under its own key, separate from the address
            // object.
            putString("addressId", this@ChangeShippingAddressToEditAddressBottomSheet.addressId)
            if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java)) {
                // The suppression only hides the deprecation warning for putParcelable; the
                // behaviour is unchanged.
                @Suppress("DEPRECATION")
                putParcelable("address", this@ChangeShippingAddressToEditAddressBottomSheet.address as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
                putSerializable("address", this@ChangeShippingAddressToEditAddressBottomSheet.address as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FormAddress::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        override fun hashCode(): Int {
            // The fields are combined with the multiplier 31 in the same order equals checks them.
            // For example, hashes 2 and 5 give 31*2+5 = 67. Large values wrap silently as Int.
            var result = addressId.hashCode()
            result = 31 * result + address.hashCode()
            return result
        }

        override fun toString(): String = "ChangeShippingAddressToEditAddressBottomSheetDestination(" +
                "addressId=${addressId}, address=${address})"
    }

    /**
     * Carries everything the order-details screen needs, including a flag saying whether the
     * shipping address was changed.
     */
    private class ChangeShippingAddressToMyOrderDetails(
        private val orderDetailsParcelable: MyOrderDetailsParcelable,
        private val customerServicePhoneNumber: String,
        private val customerServiceEmailParcelable: CustomerServiceEmailParcelable,
        private val brandName: String,
        private val zipcode: String,
        private val isShippingAddressUpdated: Boolean
    ) : NavDirections {
        override val actionId: Int get() = ResourceId.change_shipping_address_to_my_order_details

        @Suppress("CyclomaticComplexMethod")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ChangeShippingAddressToMyOrderDetails
            if (orderDetailsParcelable != other.orderDetailsParcelable) return false
            if (customerServicePhoneNumber != other.customerServicePhoneNumber) return false
            if (customerServiceEmailParcelable != other.customerServiceEmailParcelable) return false
            if (brandName != other.brandName) return false
            if (zipcode != other.zipcode) return false
            if (isShippingAddressUpdated != other.isShippingAddressUpdated) return false
            return true
        }

        @Suppress("ComplexMethod")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                result.putSerializable("orderDetailsParcelable", this.orderDetailsParcelable as Serializable)
            } else {
                throw UnsupportedOperationException(
                    MyOrderDetailsParcelable::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The string and Boolean keys are written independently, so the order of these puts
            // does not affect what the destination reads.
            result.putString("customerServicePhoneNumber", this.customerServicePhoneNumber)
            if (Parcelable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
                result.putParcelable(
                    "customerServiceEmailParcelable",
                    this.customerServiceEmailParcelable as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
                result.putSerializable(
                    "customerServiceEmailParcelable",
                    this.customerServiceEmailParcelable as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    CustomerServiceEmailParcelable::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("brandName", this.brandName)
            result.putString("zipcode", this.zipcode)
            // The Boolean is stored as a primitive, so the destination reads it with getBoolean
            // under this same key.
            result.putBoolean("isShippingAddressUpdated", this.isShippingAddressUpdated)
            return result
        }

        override fun hashCode(): Int {
            // The six fields are folded in declaration order, each step multiplying by 31 before
            // adding the next hash.
            var result = orderDetailsParcelable.hashCode()
            result = 31 * result + customerServicePhoneNumber.hashCode()
            result = 31 * result + customerServiceEmailParcelable.hashCode()
            result = 31 * result + brandName.hashCode()
            result = 31 * result + zipcode.hashCode()
            // On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false, so the flag
            // changes the final hash.
            result = 31 * result + isShippingAddressUpdated.hashCode()
            return result
        }

        /**
         * Lists all six arguments in declaration order.
         */
        override fun toString(): String {
            return "ChangeShippingAddressToMyOrderDetails(" +
                    "orderDetailsParcelable=$orderDetailsParcelable, " +
                    "customerServicePhoneNumber=$customerServicePhoneNumber, " +
                    "customerServiceEmailParcelable=$customerServiceEmailParcelable, " +
                    "brandName=$brandName, " +
                    "zipcode=$zipcode, " +
                    "isShippingAddressUpdated=$isShippingAddressUpdated)"
        }
    }

    /**
     * Every factory returns the NavDirections interface, so callers never see the private classes.
     */
    companion object {
        fun actionToChangeShippingAddressOutOfTimeFragment(
            addressParcelable: MyOrderAddressParcelable
        ): NavDirections {
            return ChangeShippingAddressToOutOfTimeFragment(addressParcelable)
        }

        fun actionToAddAddressBottomSheet(): NavDirections {
            // This action carries no arguments, so its Bundle is empty.
            return ActionOnlyNavDirections(ResourceId.changeShippingAddress_to_addAddressBottomSheet_destination)
        }

        /**
         * Both values are passed through unchecked; an empty addressId is accepted as is.
         */
        fun actionToEditAddressBottomSheet(
            addressId: String,
            address: FormAddress
        ): NavDirections {
            return ChangeShippingAddressToEditAddressBottomSheet(
                addressId,
                address
            )
        }

        fun actionToMyOrderDetails(
            orderDetailsParcelable: MyOrderDetailsParcelable,
            customerServicePhoneNumber: String,
            customerServiceEmailParcelable: CustomerServiceEmailParcelable,
            brandName: String,
            zipcode: String,
            isShippingAddressUpdated: Boolean
        ): NavDirections {
            // The arguments are positional, and several share the String type. Swapping, for
            // example, brandName and zipcode still compiles but sends each value under the other's
            // key.
            return ChangeShippingAddressToMyOrderDetails(
                orderDetailsParcelable,
                customerServicePhoneNumber,
                customerServiceEmailParcelable,
                brandName,
                zipcode,
                isShippingAddressUpdated
            )
        }
    }
}
