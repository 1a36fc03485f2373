/*
 * Carries the order address that the out-of-time change-shipping screen needs, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "addressParcelable". toBundle and
 * toSavedStateHandle write the value, choosing Parcelable or Serializable storage by checking the
 * address class. fromBundle and fromSavedStateHandle read it back under the same key. Reading
 * throws IllegalArgumentException if the key is missing or maps to null, so the writer and reader
 * must use the same key name.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import java.io.Serializable

data class ChangeShippingOutOfTimeFragmentArgs(
  val addressParcelable: MyOrderAddressParcelable
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not on the value, so every call takes the same branch. The
    // Serializable branch runs only if MyOrderAddressParcelable is not Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
      result.putParcelable("addressParcelable", this.addressParcelable as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
      result.putSerializable("addressParcelable", this.addressParcelable as Serializable)
    } else {
      throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
      // The value goes under the same key that fromSavedStateHandle reads, so a handle built here
      // can be turned back into an instance.
      result.set("addressParcelable", this.addressParcelable as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
      result.set("addressParcelable", this.addressParcelable as Serializable)
    } else {
      throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChangeShippingOutOfTimeFragmentArgs {
      // This gives the Bundle the class loader that loaded this class, so the custom address
      // object can be rebuilt when its value is unparcelled. Without it, the default loader may
      // not find the class.
      bundle.setClassLoader(ChangeShippingOutOfTimeFragmentArgs::class.java.classLoader)
      val __addressParcelable : MyOrderAddressParcelable?
      if (bundle.containsKey("addressParcelable")) {
        if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
          // The cast is to a nullable type, so a stored null passes the cast. It is then reported
          // by the explicit null check below instead of failing as a cast.
          __addressParcelable = bundle.get("addressParcelable") as MyOrderAddressParcelable?
        } else {
          throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__addressParcelable == null) {
          throw IllegalArgumentException("Argument \"addressParcelable\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so a Bundle without the key cannot produce an
        // instance.
        throw IllegalArgumentException("Required argument \"addressParcelable\" is missing and does not have an android:defaultValue")
      }
      return ChangeShippingOutOfTimeFragmentArgs(__addressParcelable)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangeShippingOutOfTimeFragmentArgs {
      val __addressParcelable : MyOrderAddressParcelable?
      if (savedStateHandle.contains("addressParcelable")) {
        if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
          __addressParcelable = savedStateHandle.get<MyOrderAddressParcelable?>("addressParcelable")
        } else {
          throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null fails here. A key that is absent fails in the
        // else branch below.
        if (__addressParcelable == null) {
          throw IllegalArgumentException("Argument \"addressParcelable\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addressParcelable\" is missing and does not have an android:defaultValue")
      }
      return ChangeShippingOutOfTimeFragmentArgs(__addressParcelable)
    }
  }
}
