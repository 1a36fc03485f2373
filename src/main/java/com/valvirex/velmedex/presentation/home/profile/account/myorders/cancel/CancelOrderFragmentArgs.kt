/*
 * Holds the cancel-order screen's arguments and moves them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write the two strings
 * first, then store the order details through the Parcelable or Serializable path picked from its
 * class. fromBundle and fromSavedStateHandle read the same keys back into a new instance. The
 * strings fall back to empty when their key is absent, but the order details are required, and any
 * key that is present with a null value is rejected. Writers and readers must use identical key
 * names for a round trip to restore every field.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import java.io.Serializable

/**
 * The order details have no default, so every caller must pass them; the two strings default to
 * empty, so leaving them out gives "" rather than null.
 */
data class CancelOrderFragmentArgs(
  val orderDetailsParcelable: MyOrderDetailsParcelable,
  val cancellationWindowLimit: String = "",
  val orderId: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cancellationWindowLimit", this.cancellationWindowLimit)
    result.putString("orderId", this.orderId)
    // The branch is chosen from the declared details class, not the runtime object, so every call
    // takes the same path; if that class is neither Parcelable nor Serializable, the call throws
    // and no Bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result.putParcelable("orderDetailsParcelable",
          this.orderDetailsParcelable as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result.putSerializable("orderDetailsParcelable",
          this.orderDetailsParcelable as Serializable)
    } else {
      throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // These are the same keys toBundle uses, so fromSavedStateHandle can rebuild an equal instance
    // from this handle.
    result["cancellationWindowLimit"] = this.cancellationWindowLimit
    result["orderId"] = this.orderId
    if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result["orderDetailsParcelable"] = this.orderDetailsParcelable as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
      result["orderDetailsParcelable"] = this.orderDetailsParcelable as Serializable
    } else {
      throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): CancelOrderFragmentArgs {
      // Setting the class loader first lets the order details be unparceled with this app's
      // classes when they are read below.
      bundle.setClassLoader(CancelOrderFragmentArgs::class.java.getClassLoader())
      val __cancellationWindowLimit : String
      // An absent key falls back to "", but a key present with a null value throws; for example, a
      // bundle without cancellationWindowLimit gives "", while one storing it as null fails.
      if (bundle.containsKey("cancellationWindowLimit")) {
        __cancellationWindowLimit = bundle.getString("cancellationWindowLimit") ?:
            throw IllegalArgumentException("Argument \"cancellationWindowLimit\" is marked as non-null but was passed a null value.")
      } else {
        __cancellationWindowLimit = ""
      }
      val __orderId : String
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId") ?:
            throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
      } else {
        __orderId = ""
      }
      // Unlike the strings, the details have no fallback, so a missing key fails before any type
      // check or read.
      if (!bundle.containsKey("orderDetailsParcelable")) {
        throw IllegalArgumentException("Required argument \"orderDetailsParcelable\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java) &&
              !Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
        throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The untyped value is cast to a nullable type, so a stored null gets through the cast and
      // is then rejected by the explicit check below.
      @Suppress("UNCHECKED_CAST")
      val __orderDetailsParcelable = bundle.get("orderDetailsParcelable") as MyOrderDetailsParcelable?
      if (__orderDetailsParcelable == null) {
        throw IllegalArgumentException("Argument \"orderDetailsParcelable\" is marked as non-null but was passed a null value.")
      }
      return CancelOrderFragmentArgs(__orderDetailsParcelable, __cancellationWindowLimit, __orderId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancelOrderFragmentArgs {
      // Nullable locals let a null stored in the handle be caught and rejected; otherwise the
      // rules match fromBundle, with empty strings for absent keys.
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
      if (!savedStateHandle.contains("orderDetailsParcelable")) {
        throw IllegalArgumentException("Required argument \"orderDetailsParcelable\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java) &&
              !Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
        throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      val __orderDetailsParcelable = savedStateHandle.get<MyOrderDetailsParcelable?>("orderDetailsParcelable")
      if (__orderDetailsParcelable == null) {
        throw IllegalArgumentException("Argument \"orderDetailsParcelable\" is marked as non-null but was passed a null value")
      }
      return CancelOrderFragmentArgs(__orderDetailsParcelable, __cancellationWindowLimit, __orderId)
    }
  }
}
