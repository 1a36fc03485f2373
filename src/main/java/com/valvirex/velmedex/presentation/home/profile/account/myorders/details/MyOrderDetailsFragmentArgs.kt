/*
 * Carries the six arguments of the order-details screen and converts them to and from a Bundle or
 * a SavedStateHandle. The two to-methods write each value under a key equal to its property name,
 * and the two from-methods read the same keys back, so a key string changed in one method must
 * change in all four. Five values are required and non-null, while the Boolean falls back to false
 * when its key is absent. The two object values are stored as Parcelable or Serializable,
 * depending on which interface their class implements, tested at run time.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceEmailParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import java.io.Serializable

/**
 * The from-methods pass values to the constructor in the order the properties are declared here.
 * The Boolean default of false matches the fallback both from-methods use when its key is missing.
 */
data class MyOrderDetailsFragmentArgs(
  val orderDetailsParcelable: MyOrderDetailsParcelable,
  val customerServicePhoneNumber: String,
  val customerServiceEmailParcelable: CustomerServiceEmailParcelable,
  val brandName: String,
  val zipcode: String,
  val isShippingAddressUpdated: Boolean = false
) : NavArgs {
  /**
   * Builds a new Bundle on every call, holding exactly the keys that fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not the instance, so every call takes the same branch.
    // Parcelable is tried first, so a class implementing both interfaces is stored as Parcelable.
    // A class implementing neither makes every call throw UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result.putSerializable("orderDetailsParcelable", this.orderDetailsParcelable as
          Serializable)
    } else {
      throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Strings go in with putString, and the property type is non-null, so a Bundle built here
    // always passes fromBundle's null check for this key.
    result.putString("customerServicePhoneNumber", this.customerServicePhoneNumber)
    if (Parcelable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
      result.putParcelable("customerServiceEmailParcelable",
          this.customerServiceEmailParcelable as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
      result.putSerializable("customerServiceEmailParcelable",
          this.customerServiceEmailParcelable as Serializable)
    } else {
      throw UnsupportedOperationException(CustomerServiceEmailParcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("brandName", this.brandName)
    result.putString("zipcode", this.zipcode)
    // The Boolean is written even when false, so fromBundle finds the key and reads the stored
    // value instead of falling back to its own default.
    result.putBoolean("isShippingAddressUpdated", this.isShippingAddressUpdated)
    return result
  }

  /**
   * Mirrors toBundle key for key, using set in place of the typed puts. The Parcelable and
   * Serializable branches store the same object and differ only in the static type passed to set.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result.set("orderDetailsParcelable", this.orderDetailsParcelable as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result.set("orderDetailsParcelable", this.orderDetailsParcelable as Serializable)
    } else {
      throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("customerServicePhoneNumber", this.customerServicePhoneNumber)
    if (Parcelable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
      result.set("customerServiceEmailParcelable",
          this.customerServiceEmailParcelable as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
      result.set("customerServiceEmailParcelable",
          this.customerServiceEmailParcelable as Serializable)
    } else {
      throw UnsupportedOperationException(CustomerServiceEmailParcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("brandName", this.brandName)
    result.set("zipcode", this.zipcode)
    // Stored as a boxed Boolean. fromSavedStateHandle throws if this key is present with a null
    // value, so no other writer may set null here.
    result.set("isShippingAddressUpdated", this.isShippingAddressUpdated)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyOrderDetailsFragmentArgs {
      // Set before any read so the Bundle unmarshals the Parcelable arguments with this app's
      // class loader.
      bundle.setClassLoader(MyOrderDetailsFragmentArgs::class.java.classLoader)
      val __orderDetailsParcelable : MyOrderDetailsParcelable?
      if (bundle.containsKey("orderDetailsParcelable")) {
        if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          // get returns an untyped value, and the cast is to the nullable type. A stored null
          // therefore reaches the explicit null check below, while a value of another class fails
          // the cast with ClassCastException.
          __orderDetailsParcelable = bundle.get("orderDetailsParcelable") as MyOrderDetailsParcelable?
        } else {
          throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderDetailsParcelable == null) {
          throw IllegalArgumentException("""Argument "orderDetailsParcelable" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderDetailsParcelable\" is missing and does not have an android:defaultValue")
      }
      val __customerServicePhoneNumber : String?
      if (bundle.containsKey("customerServicePhoneNumber")) {
        // getString returns null both for a stored null and for a non-String value under this key,
        // so either case ends in the null check below.
        __customerServicePhoneNumber = bundle.getString("customerServicePhoneNumber")
        if (__customerServicePhoneNumber == null) {
          throw IllegalArgumentException("""Argument "customerServicePhoneNumber" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customerServicePhoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __customerServiceEmailParcelable : CustomerServiceEmailParcelable?
      if (bundle.containsKey("customerServiceEmailParcelable")) {
        if (Parcelable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
          // Same cast rule as the order details: null goes on to the check below, and a value of
          // the wrong type throws ClassCastException.
          __customerServiceEmailParcelable =
              bundle.get("customerServiceEmailParcelable") as CustomerServiceEmailParcelable?
        } else {
          throw UnsupportedOperationException(CustomerServiceEmailParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__customerServiceEmailParcelable == null) {
          throw IllegalArgumentException("""Argument "customerServiceEmailParcelable" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customerServiceEmailParcelable\" is missing and does not have an android:defaultValue")
      }
      val __brandName : String?
      if (bundle.containsKey("brandName")) {
        __brandName = bundle.getString("brandName")
        if (__brandName == null) {
          throw IllegalArgumentException("""Argument "brandName" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"brandName\" is missing and does not have an android:defaultValue")
      }
      val __zipcode : String?
      if (bundle.containsKey("zipcode")) {
        __zipcode = bundle.getString("zipcode")
        if (__zipcode == null) {
          throw IllegalArgumentException("""Argument "zipcode" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zipcode\" is missing and does not have an android:defaultValue")
      }
      // This argument is optional, so a missing key gives false. getBoolean returns a primitive,
      // so no null check is possible, and a non-Boolean value under the key also reads as false.
      val __isShippingAddressUpdated: Boolean
      if (bundle.containsKey("isShippingAddressUpdated")) {
        __isShippingAddressUpdated = bundle.getBoolean("isShippingAddressUpdated")
      } else {
        __isShippingAddressUpdated = false
      }
      // The checks above smart-cast the required values to non-null before they reach the
      // constructor.
      return MyOrderDetailsFragmentArgs(__orderDetailsParcelable, __customerServicePhoneNumber,
          __customerServiceEmailParcelable, __brandName, __zipcode, __isShippingAddressUpdated)
    }

    /**
     * Reads the same keys as fromBundle, but from a SavedStateHandle, so no class-loader step
     * comes first. contains and get take the place of containsKey and the typed getters.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyOrderDetailsFragmentArgs {
      val __orderDetailsParcelable : MyOrderDetailsParcelable?
      if (savedStateHandle.contains("orderDetailsParcelable")) {
        if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          __orderDetailsParcelable =
              savedStateHandle.get<MyOrderDetailsParcelable?>("orderDetailsParcelable")
        } else {
          throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderDetailsParcelable == null) {
          throw IllegalArgumentException("Argument \"orderDetailsParcelable\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderDetailsParcelable\" is missing and does not have an android:defaultValue")
      }
      val __customerServicePhoneNumber : String?
      if (savedStateHandle.contains("customerServicePhoneNumber")) {
        __customerServicePhoneNumber = savedStateHandle.get<String?>("customerServicePhoneNumber")
        if (__customerServicePhoneNumber == null) {
          throw IllegalArgumentException("Argument \"customerServicePhoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customerServicePhoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __customerServiceEmailParcelable : CustomerServiceEmailParcelable?
      if (savedStateHandle.contains("customerServiceEmailParcelable")) {
        if (Parcelable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
          __customerServiceEmailParcelable =
              savedStateHandle.get<CustomerServiceEmailParcelable?>("customerServiceEmailParcelable")
        } else {
          throw UnsupportedOperationException(CustomerServiceEmailParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__customerServiceEmailParcelable == null) {
          throw IllegalArgumentException("Argument \"customerServiceEmailParcelable\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customerServiceEmailParcelable\" is missing and does not have an android:defaultValue")
      }
      val __brandName : String?
      if (savedStateHandle.contains("brandName")) {
        __brandName = savedStateHandle.get<String?>("brandName")
        if (__brandName == null) {
          throw IllegalArgumentException("Argument \"brandName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"brandName\" is missing and does not have an android:defaultValue")
      }
      val __zipcode : String?
      if (savedStateHandle.contains("zipcode")) {
        __zipcode = savedStateHandle.get<String?>("zipcode")
        if (__zipcode == null) {
          throw IllegalArgumentException("Argument \"zipcode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zipcode\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, this reads the Boolean as nullable. A missing key still gives false,
      // but a key present with a null value throws instead of defaulting.
      val __isShippingAddressUpdated: Boolean?
      if (savedStateHandle.contains("isShippingAddressUpdated")) {
        __isShippingAddressUpdated = savedStateHandle.get<Boolean?>("isShippingAddressUpdated")
        if (__isShippingAddressUpdated == null) {
          throw IllegalArgumentException("Argument \"isShippingAddressUpdated\" of type boolean does not support null values")
        }
      } else {
        __isShippingAddressUpdated = false
      }
      return MyOrderDetailsFragmentArgs(__orderDetailsParcelable, __customerServicePhoneNumber,
          __customerServiceEmailParcelable, __brandName, __zipcode, __isShippingAddressUpdated)
    }
  }
}
