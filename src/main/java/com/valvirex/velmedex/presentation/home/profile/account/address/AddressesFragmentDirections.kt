/*
 * Builds the navigation requests that leave the addresses screen, either to add an address or to
 * edit one. Callers receive only a NavDirections from the companion factories. Each private action
 * class pairs an action id with a Bundle built from its constructor values and compares by those
 * values.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable

/**
 * With the private constructor, the companion functions are the only entry point.
 */
class AddressesFragmentDirections private constructor() {
  companion object {
    fun addAddressAction(isAddAddressBottomSheet: Boolean = false): NavDirections =
        ActionAddressesFragmentToAddressAddFragment(isAddAddressBottomSheet)

    fun editAddressAction(addressId: String, address: FormAddress): NavDirections =
        ActionAddressesFragmentToAddressEditFragment(addressId, address)
  }

  private class ActionAddressesFragmentToAddressAddFragment(
    private val isAddAddressBottomSheet: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_addressesFragment_to_addressAddFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the add destination reads, and a fresh Bundle is
        // built on every read.
        result.putBoolean("isAddAddressBottomSheet", this.isAddAddressBottomSheet)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAddressesFragmentToAddressAddFragment) return false

      if (isAddAddressBottomSheet != other.isAddAddressBottomSheet) return false

      return true
    }

    /**
     * Matches equals, which compares only the flag; on the JVM this gives 1231 for true and 1237
     * for false.
     */
    override fun hashCode(): Int = isAddAddressBottomSheet.hashCode()

    override fun toString(): String =
        "ActionAddressesFragmentToAddressAddFragment(isAddAddressBottomSheet=$isAddAddressBottomSheet)"
  }

  private class ActionAddressesFragmentToAddressEditFragment(
    private val addressId: String,
    private val address: FormAddress
  ) : NavDirections {
    override val actionId: Int = R.id.action_addressesFragment_to_addressEditFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("addressId", this.addressId)
        // FormAddress is checked at run time: Parcelable is preferred, Serializable comes next,
        // and if it is neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java)) {
          result.putParcelable("address", this.address as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
          result.putSerializable("address", this.address as Serializable)
        } else {
          throw UnsupportedOperationException(FormAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAddressesFragmentToAddressEditFragment) return false

      if (addressId != other.addressId) return false
      // Two actions with the same id match only if FormAddress.equals treats their addresses as
      // equal.
      if (address != other.address) return false

      return true
    }

    /**
     * Combines the same two fields that equals compares, so equal actions share a hash code.
     */
    override fun hashCode(): Int = 31 * addressId.hashCode() + address.hashCode()

    override fun toString(): String =
        "ActionAddressesFragmentToAddressEditFragment(addressId=$addressId, address=$address)"
  }
}
