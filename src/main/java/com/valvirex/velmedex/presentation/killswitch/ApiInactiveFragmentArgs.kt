/*
 * Holds the kill-switch screen's navigation arguments, a user message and a retry interval, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "userMessage" and
 * "retryInterval". A missing key falls back to the same default as the constructor, while a key
 * that is present with a null value throws IllegalArgumentException.
 */
package com.valvirex.velmedex.presentation.killswitch

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ApiInactiveFragmentArgs(
  val userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
  val retryInterval: Int = 5
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userMessage", this.userMessage)
    result.putInt("retryInterval", this.retryInterval)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userMessage", this.userMessage)
    result.set("retryInterval", this.retryInterval)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ApiInactiveFragmentArgs {
      // The bundle is given this class's loader before any value is read from it.
      bundle.classLoader = ApiInactiveFragmentArgs::class.java.classLoader
      val __userMessage : String?
      if (bundle.containsKey("userMessage")) {
        // A key mapped to null still counts as present, so it lands here and is rejected instead
        // of taking the default.
        __userMessage = bundle.getString("userMessage")
        if (__userMessage == null) {
          throw IllegalArgumentException("Argument \"userMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        __userMessage = "Bummer! The App is currently unavailable, please check back in a little time."
      }
      val __retryInterval : Int
      // getInt returns a primitive, so a stored interval can never be null here. Only an absent
      // key falls back to 5.
      if (bundle.containsKey("retryInterval")) {
        __retryInterval = bundle.getInt("retryInterval")
      } else {
        __retryInterval = 5
      }
      return ApiInactiveFragmentArgs(__userMessage, __retryInterval)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ApiInactiveFragmentArgs {
      val __userMessage : String?
      if (savedStateHandle.contains("userMessage")) {
        __userMessage = savedStateHandle["userMessage"]
        if (__userMessage == null) {
          throw IllegalArgumentException("Argument \"userMessage\" is marked as non-null but was passed a null value")
        }
      } else {
        __userMessage = "Bummer! The App is currently unavailable, please check back in a little time."
      }
      val __retryInterval : Int?
      if (savedStateHandle.contains("retryInterval")) {
        // Unlike the Bundle path, the handle can hold a null Integer, so that case is checked
        // explicitly.
        __retryInterval = savedStateHandle["retryInterval"]
        if (__retryInterval == null) {
          throw IllegalArgumentException("Argument \"retryInterval\" of type integer does not support null values")
        }
      } else {
        __retryInterval = 5
      }
      return ApiInactiveFragmentArgs(__userMessage, __retryInterval)
    }
  }
}
