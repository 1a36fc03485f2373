/*
 * Holds the hub box sheet's one required argument, fspageSource, and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "fspage_source". The from functions undo the
 * to functions. Both throw IllegalArgumentException when the key is missing or holds null, so any
 * instance they return carries a non-null string.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class FenneZoBottomSheetArgs(
  val fspageSource: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fspage_source", this.fspageSource)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fspage_source", this.fspageSource)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FenneZoBottomSheetArgs {
      bundle.setClassLoader(FenneZoBottomSheetArgs::class.java.classLoader)
      val __fspageSource : String?
      if (bundle.containsKey("fspage_source")) {
        __fspageSource = bundle.getString("fspage_source")
        // A present key can still hold null, for example after putString("fspage_source", null);
        // that case is rejected here rather than passed to the non-null field.
        if (__fspageSource == null) {
          throw IllegalArgumentException("Argument \"fspage_source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fspage_source\" is missing and does not have an android:defaultValue")
      }
      return FenneZoBottomSheetArgs(__fspageSource)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FenneZoBottomSheetArgs {
      val __fspageSource : String?
      if (savedStateHandle.contains("fspage_source")) {
        // These are the same checks as in fromBundle, so both sources accept and reject the same
        // inputs.
        __fspageSource = savedStateHandle["fspage_source"]
        if (__fspageSource == null) {
          throw IllegalArgumentException("Argument \"fspage_source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fspage_source\" is missing and does not have an android:defaultValue")
      }
      return FenneZoBottomSheetArgs(__fspageSource)
    }
  }
}
