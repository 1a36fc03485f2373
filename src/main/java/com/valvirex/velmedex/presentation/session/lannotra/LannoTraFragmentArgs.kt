/*
 * Carries one required navigation argument, a ComingFromType, under the key "comingFromType".
 * toBundle and toSavedStateHandle write it out. fromBundle and fromSavedStateHandle read it back
 * into a typed object and reject it if it is missing or null. Writers and readers must use the
 * same key.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import java.io.Serializable

data class LannoTraFragmentArgs(
  val comingFromType: ComingFromType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable branch is tried first, so a type that is both Parcelable and Serializable is
    // stored as Parcelable. An enum class is Serializable in Java, so it takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(ComingFromType::class.java)) {
      result.putParcelable("comingFromType", this.comingFromType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ComingFromType::class.java)) {
      result.putSerializable("comingFromType", this.comingFromType as Serializable)
    } else {
      // This branch is reached only when ComingFromType is neither type. The check looks at the
      // class, not the value, so every call then fails the same way.
      throw UnsupportedOperationException(ComingFromType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ComingFromType::class.java)) {
      result.set("comingFromType", this.comingFromType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ComingFromType::class.java)) {
      result.set("comingFromType", this.comingFromType as Serializable)
    } else {
      throw UnsupportedOperationException(ComingFromType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LannoTraFragmentArgs {
      // The class loader is set before reading so the stored Parcelable or Serializable value can
      // be rebuilt as the app's own class.
      bundle.setClassLoader(LannoTraFragmentArgs::class.java.classLoader)
      val __comingFromType : ComingFromType?
      if (bundle.containsKey("comingFromType")) {
        if (Parcelable::class.java.isAssignableFrom(ComingFromType::class.java) ||
            Serializable::class.java.isAssignableFrom(ComingFromType::class.java)) {
          // If another type is stored under the same key, this cast throws ClassCastException.
          __comingFromType = bundle.get("comingFromType") as ComingFromType?
        } else {
          throw UnsupportedOperationException(ComingFromType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected like a missing key, which keeps the constructor's
        // non-null parameter satisfied.
        if (__comingFromType == null) {
          throw IllegalArgumentException("Argument \"comingFromType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comingFromType\" is missing and does not have an android:defaultValue")
      }
      return LannoTraFragmentArgs(__comingFromType)
    }

    /**
     * Follows the same steps as fromBundle, but reads from the handle and sets no class loader.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LannoTraFragmentArgs {
      val __comingFromType : ComingFromType?
      if (savedStateHandle.contains("comingFromType")) {
        if (Parcelable::class.java.isAssignableFrom(ComingFromType::class.java) ||
            Serializable::class.java.isAssignableFrom(ComingFromType::class.java)) {
          __comingFromType = savedStateHandle.get<ComingFromType?>("comingFromType")
        } else {
          throw UnsupportedOperationException(ComingFromType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__comingFromType == null) {
          throw IllegalArgumentException("Argument \"comingFromType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comingFromType\" is missing and does not have an android:defaultValue")
      }
      return LannoTraFragmentArgs(__comingFromType)
    }
  }
}
