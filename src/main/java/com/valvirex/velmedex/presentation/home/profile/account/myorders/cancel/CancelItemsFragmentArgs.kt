/*
 * Carries the cancel-items screen's three navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys orderDetailsParcelable, cancellationWindowLimit and
 * orderId. The writers store the order details as Parcelable when its class implements Parcelable,
 * else as Serializable, else they throw. The readers repeat that type check and rebuild the data
 * class. The order details are required and must be non-null, while each string falls back to an
 * empty string when its key is absent but is rejected when the key holds null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import java.io.Serializable

data class CancelItemsFragmentArgs(
  val orderDetailsParcelable: MyOrderDetailsParcelable,
  val cancellationWindowLimit: String = "",
  val orderId: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the instance, so every call takes the same
    // branch, and Parcelable wins when a class implements both.
    if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result.putSerializable("orderDetailsParcelable", this.orderDetailsParcelable as Serializable)
    } else {
      throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Both strings are always written, even when empty, so fromBundle finds the keys and reads
    // them back rather than taking its defaults.
    result.putString("cancellationWindowLimit", this.cancellationWindowLimit)
    result.putString("orderId", this.orderId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result.set("orderDetailsParcelable", this.orderDetailsParcelable as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result.set("orderDetailsParcelable", this.orderDetailsParcelable as Serializable)
    } else {
      throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("cancellationWindowLimit", this.cancellationWindowLimit)
    result.set("orderId", this.orderId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CancelItemsFragmentArgs {
      // Setting this class's loader lets the bundle resolve the app's MyOrderDetailsParcelable
      // class when it unparcels the stored value.
      bundle.setClassLoader(CancelItemsFragmentArgs::class.java.classLoader)
      val __orderDetailsParcelable : MyOrderDetailsParcelable?
      if (bundle.containsKey("orderDetailsParcelable")) {
        if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          // bundle.get returns whichever form toBundle stored, so one cast covers both the
          // Parcelable and the Serializable branch; a value of some other type makes the cast
          // throw ClassCastException.
          __orderDetailsParcelable = bundle.get("orderDetailsParcelable") as MyOrderDetailsParcelable?
        } else {
          throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is treated as an error, not as a missing value, so
        // it fails here instead of at the constructor.
        if (__orderDetailsParcelable == null) {
          throw IllegalArgumentException("Argument \"orderDetailsParcelable\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderDetailsParcelable\" is missing and does not have an android:defaultValue")
      }
      val __cancellationWindowLimit : String?
      if (bundle.containsKey("cancellationWindowLimit")) {
        __cancellationWindowLimit = bundle.getString("cancellationWindowLimit")
        if (__cancellationWindowLimit == null) {
          throw IllegalArgumentException("Argument \"cancellationWindowLimit\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key yields the same empty default as the constructor; for example, a bundle
        // holding only orderDetailsParcelable gives cancellationWindowLimit = "" and orderId = "".
        __cancellationWindowLimit = ""
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __orderId = ""
      }
      return CancelItemsFragmentArgs(__orderDetailsParcelable, __cancellationWindowLimit,
          __orderId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancelItemsFragmentArgs {
      val __orderDetailsParcelable : MyOrderDetailsParcelable?
      if (savedStateHandle.contains("orderDetailsParcelable")) {
        if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          __orderDetailsParcelable = savedStateHandle.get<MyOrderDetailsParcelable?>("orderDetailsParcelable")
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
      val __cancellationWindowLimit : String?
      if (savedStateHandle.contains("cancellationWindowLimit")) {
        __cancellationWindowLimit = savedStateHandle["cancellationWindowLimit"]
        if (__cancellationWindowLimit == null) {
          throw IllegalArgumentException("Argument \"cancellationWindowLimit\" is marked as non-null but was passed a null value")
        }
      } else {
        __cancellationWindowLimit = ""
      }
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = ""
      }
      return CancelItemsFragmentArgs(__orderDetailsParcelable, __cancellationWindowLimit,
          __orderId)
    }
  }
}
