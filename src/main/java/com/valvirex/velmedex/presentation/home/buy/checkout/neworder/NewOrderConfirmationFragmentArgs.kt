/*
 * Carries the arguments of the new order confirmation screen as a NavArgs value and converts them
 * to and from a Bundle or a SavedStateHandle. Every field is written and read under a key equal to
 * its property name, so toBundle pairs with fromBundle and toSavedStateHandle with
 * fromSavedStateHandle. placeOrder is required. The four strings fall back to a default when their
 * key is absent, while roktAttributes and the two arrays may stay null. The readers throw
 * IllegalArgumentException when a non-null field's key is present but holds null.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutPlaceOrderParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ROKTAttributesParcelable
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The string defaults are the two-character text of two single quotes, not an empty string, so
 * readers cannot tell a default from a passed value of the same text.
 */
data class NewOrderConfirmationFragmentArgs(
  val placeOrder: CheckoutPlaceOrderParcelable,
  val roktAttributes: ROKTAttributesParcelable? = null,
  val orderId: String = "''",
  val interactionId: String = "''",
  val productIds: String = "''",
  val productPageTypes: String = "''",
  val productVariantIds: Array<String>? = null,
  val productVariantKeys: Array<String>? = null,
  ) : NavArgs {
  /**
   * Builds a fresh Bundle on each call; nothing is cached, so later changes to the bundle do not
   * affect this object.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable test runs first, so a type that implements both interfaces is always stored
    // with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java)) {
      result.putParcelable("placeOrder", this.placeOrder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java)) {
      result.putSerializable("placeOrder", this.placeOrder as Serializable)
    } else {
      // Reached only when the type implements neither interface, and it fails the whole conversion
      // because placeOrder is mandatory.
      throw UnsupportedOperationException(CheckoutPlaceOrderParcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike placeOrder, there is no else branch throwing here, so a type matching neither
    // interface just leaves the roktAttributes key out of the bundle.
    if (Parcelable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
      // A null roktAttributes is still written, so the key exists with a null value and fromBundle
      // reads it back as null.
      result.putParcelable("roktAttributes", this.roktAttributes as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
      result.putSerializable("roktAttributes", this.roktAttributes as Serializable?)
    }
    // Strings are always written, even when they hold the default, so a round trip keeps the key
    // present and fromBundle takes the present-key path.
    result.putString("orderId", this.orderId)
    result.putString("interactionId", this.interactionId)
    result.putString("productIds", this.productIds)
    result.putString("productPageTypes", this.productPageTypes)
    // putStringArray accepts null, so a null array is stored under its key and read back as null
    // rather than rejected.
    result.putStringArray("productVariantIds", this.productVariantIds)
    result.putStringArray("productVariantKeys", this.productVariantKeys)
    return result
  }

  /**
   * Mirrors toBundle, with the same keys and the same Parcelable-first order, but stores the
   * values in a SavedStateHandle so fromSavedStateHandle can rebuild them.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java)) {
      result.set("placeOrder", this.placeOrder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java))
        {
      result.set("placeOrder", this.placeOrder as Serializable)
    } else {
      throw UnsupportedOperationException(CheckoutPlaceOrderParcelable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // As in toBundle, roktAttributes is silently skipped when its type is neither Parcelable nor
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
      result.set("roktAttributes", this.roktAttributes as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
      result.set("roktAttributes", this.roktAttributes as Serializable?)
    }
    result.set("orderId", this.orderId)
    result.set("interactionId", this.interactionId)
    result.set("productIds", this.productIds)
    result.set("productPageTypes", this.productPageTypes)
    // Arrays are set directly, including null, and fromSavedStateHandle accepts a null array
    // without error.
    result.set("productVariantIds", this.productVariantIds)
    result.set("productVariantKeys", this.productVariantKeys)
    return result
  }

  companion object {
    /**
     * Sets the bundle's class loader first, so the custom Parcelable classes stored in it can be
     * unmarshalled when their values are read.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewOrderConfirmationFragmentArgs {
      bundle.classLoader = NewOrderConfirmationFragmentArgs::class.java.classLoader
      // Declared without a value because every branch that does not assign it throws; the compiler
      // then sees it as definitely set at the return.
      val __placeOrder : CheckoutPlaceOrderParcelable?
      if (bundle.containsKey("placeOrder")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java)) {
          // A value stored under this key with a different type would fail this cast with
          // ClassCastException, not IllegalArgumentException.
          __placeOrder = bundle.get("placeOrder") as CheckoutPlaceOrderParcelable?
          if (__placeOrder == null) {
            throw IllegalArgumentException("Argument \"placeOrder\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(CheckoutPlaceOrderParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A bundle with no placeOrder key always fails, because this field has no default to fall
        // back on.
        throw IllegalArgumentException("Required argument \"placeOrder\" is missing and does not have an android:defaultValue")
      }
      // Starts as null, so an absent key produces a null roktAttributes, matching the constructor
      // default.
      var __roktAttributes : ROKTAttributesParcelable? = null
      if (bundle.containsKey("roktAttributes")) {
        if (Parcelable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
          __roktAttributes = bundle.get("roktAttributes") as ROKTAttributesParcelable?
        } else {
          throw UnsupportedOperationException(ROKTAttributesParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      // The same pattern repeats for all four strings. For example, a bundle holding only
      // placeOrder yields orderId, interactionId, productIds and productPageTypes all set to the
      // quoted default, while a bundle with orderId present but null throws.
      var __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __orderId = "''"
      }
      var __interactionId : String?
      if (bundle.containsKey("interactionId")) {
        __interactionId = bundle.getString("interactionId")
        if (__interactionId == null) {
          throw IllegalArgumentException("Argument \"interactionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __interactionId = "''"
      }
      var __productIds : String?
      if (bundle.containsKey("productIds")) {
        __productIds = bundle.getString("productIds")
        if (__productIds == null) {
          throw IllegalArgumentException("Argument \"productIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        __productIds = "''"
      }
      var __productPageTypes : String?
      if (bundle.containsKey("productPageTypes")) {
        __productPageTypes = bundle.getString("productPageTypes")
        if (__productPageTypes == null) {
          throw IllegalArgumentException("Argument \"productPageTypes\" is marked as non-null but was passed a null value.")
        }
      } else {
        __productPageTypes = "''"
      }
      // No null check is made for the arrays, so both a missing key and a stored null give null.
      var __productVariantIds : Array<String>? = null
      if (bundle.containsKey("productVariantIds")) {
        __productVariantIds = bundle.getStringArray("productVariantIds")
      }
      var __productVariantKeys : Array<String>? = null
      if (bundle.containsKey("productVariantKeys")) {
        __productVariantKeys = bundle.getStringArray("productVariantKeys")
      }
      return NewOrderConfirmationFragmentArgs(__placeOrder, __roktAttributes, __orderId, __interactionId, __productIds, __productPageTypes, __productVariantIds, __productVariantKeys)
    }

    /**
     * Does the same validation as fromBundle but reads from a SavedStateHandle, so no class loader
     * needs to be set.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewOrderConfirmationFragmentArgs {
      val __placeOrder : CheckoutPlaceOrderParcelable?
      if (savedStateHandle.contains("placeOrder")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java)) {
          // The typed get performs an unchecked cast, so a mismatched stored type may only surface
          // later as ClassCastException where the value is used.
          __placeOrder = savedStateHandle.get<CheckoutPlaceOrderParcelable?>("placeOrder")
          if (__placeOrder == null) {
            throw IllegalArgumentException("Argument \"placeOrder\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(CheckoutPlaceOrderParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"placeOrder\" is missing and does not have an android:defaultValue")
      }
      // Absent means null here too, and a present null is accepted, since roktAttributes is
      // nullable.
      var __roktAttributes : ROKTAttributesParcelable? = null
      if (savedStateHandle.contains("roktAttributes")) {
        if (Parcelable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
          __roktAttributes = savedStateHandle.get<ROKTAttributesParcelable?>("roktAttributes")
        } else {
          throw UnsupportedOperationException(ROKTAttributesParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      var __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle.get<String?>("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        // Falls back to the same default as the constructor, so both readers and the constructor
        // agree when a key is missing.
        __orderId = "''"
      }
      var __interactionId : String?
      if (savedStateHandle.contains("interactionId")) {
        __interactionId = savedStateHandle.get<String?>("interactionId")
        if (__interactionId == null) {
          throw IllegalArgumentException("Argument \"interactionId\" is marked as non-null but was passed a null value")
        }
      } else {
        __interactionId = "''"
      }
      var __productIds : String?
      if (savedStateHandle.contains("productIds")) {
        __productIds = savedStateHandle.get<String?>("productIds")
        if (__productIds == null) {
          throw IllegalArgumentException("Argument \"productIds\" is marked as non-null but was passed a null value")
        }
      } else {
        __productIds = "''"
      }
      var __productPageTypes : String?
      if (savedStateHandle.contains("productPageTypes")) {
        __productPageTypes = savedStateHandle.get<String?>("productPageTypes")
        if (__productPageTypes == null) {
          throw IllegalArgumentException("Argument \"productPageTypes\" is marked as non-null but was passed a null value")
        }
      } else {
        __productPageTypes = "''"
      }
      // As in fromBundle, both array fields allow null from either an absent key or a stored null.
      var __productVariantIds : Array<String>? = null
      if (savedStateHandle.contains("productVariantIds")) {
        __productVariantIds = savedStateHandle.get<Array<String>?>("productVariantIds")
      }
      var __productVariantKeys : Array<String>? = null
      if (savedStateHandle.contains("productVariantKeys")) {
        __productVariantKeys = savedStateHandle.get<Array<String>?>("productVariantKeys")
      }
      // The arguments are passed in the constructor's declared order. Reordering the properties
      // without updating this call would silently swap string values that share the same type.
      return NewOrderConfirmationFragmentArgs(__placeOrder, __roktAttributes, __orderId,
          __interactionId, __productIds, __productPageTypes, __productVariantIds,
          __productVariantKeys)
    }
  }
}
