/*
 * Holds the two shipping-method string arguments of the address bottom sheet and converts them to
 * and from a Bundle and a SavedStateHandle. Writing stores each value under its own name. Reading
 * applies the same rule to both keys in both sources: an absent key falls back to an empty string,
 * and a key that is present but holds null throws IllegalArgumentException. As a result, a round
 * trip through either form gives back an equal object.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AddressBottomSheetDialogFragmentArgs(
  public val idShippingMethod: String = "",
  public val typeIdShippingMethod: String = "",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("idShippingMethod", this.idShippingMethod)
    result.putString("typeIdShippingMethod", this.typeIdShippingMethod)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["idShippingMethod"] = this.idShippingMethod
    result["typeIdShippingMethod"] = this.typeIdShippingMethod
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddressBottomSheetDialogFragmentArgs {
      // The bundle's class loader is set before any read, so any parcelled contents are
      // unmarshalled with this app's class loader.
      bundle.classLoader = AddressBottomSheetDialogFragmentArgs::class.java.classLoader
      val __idShippingMethod : String?
      if (bundle.containsKey("idShippingMethod")) {
        __idShippingMethod = bundle.getString("idShippingMethod")
        // containsKey is true for a key stored with null, so this branch catches an explicit null.
        // For example, putString("idShippingMethod", null) throws here, while a bundle without
        // that key yields an empty id.
        if (__idShippingMethod == null) {
          throw IllegalArgumentException("Argument \"idShippingMethod\" is marked as non-null but was passed a null value.")
        }
      } else {
        __idShippingMethod = ""
      }
      val __typeIdShippingMethod : String?
      if (bundle.containsKey("typeIdShippingMethod")) {
        __typeIdShippingMethod = bundle.getString("typeIdShippingMethod")
        if (__typeIdShippingMethod == null) {
          throw IllegalArgumentException("Argument \"typeIdShippingMethod\" is marked as non-null but was passed a null value.")
        }
      } else {
        __typeIdShippingMethod = ""
      }
      return AddressBottomSheetDialogFragmentArgs(__idShippingMethod, __typeIdShippingMethod)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddressBottomSheetDialogFragmentArgs {
      val __idShippingMethod : String?
      if (savedStateHandle.contains("idShippingMethod")) {
        // This reads the value by the same key that toSavedStateHandle writes, so args saved there
        // are restored field for field.
        __idShippingMethod = savedStateHandle["idShippingMethod"]
        if (__idShippingMethod == null) {
          throw IllegalArgumentException("Argument \"idShippingMethod\" is marked as non-null but was passed a null value")
        }
      } else {
        __idShippingMethod = ""
      }
      val __typeIdShippingMethod : String?
      if (savedStateHandle.contains("typeIdShippingMethod")) {
        __typeIdShippingMethod = savedStateHandle["typeIdShippingMethod"]
        if (__typeIdShippingMethod == null) {
          throw IllegalArgumentException("Argument \"typeIdShippingMethod\" is marked as non-null but was passed a null value")
        }
      } else {
        __typeIdShippingMethod = ""
      }
      return AddressBottomSheetDialogFragmentArgs(__idShippingMethod, __typeIdShippingMethod)
    }
  }
}
