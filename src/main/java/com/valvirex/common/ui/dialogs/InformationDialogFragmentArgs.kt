/*
 * Carries one required DialogModel as navigation arguments, converting it to and from a Bundle or
 * a SavedStateHandle under the key "dialogModel". Each direction checks at runtime whether
 * DialogModel is Parcelable or Serializable and stores it as that kind. If it is neither,
 * UnsupportedOperationException is thrown. The fromBundle and fromSavedStateHandle factories
 * reject a missing key or a null value with IllegalArgumentException, so a constructed instance
 * always holds a non-null model.
 */
package com.valvirex.common.ui.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class InformationDialogFragmentArgs(
    public val dialogModel: DialogModel,
) : NavArgs {
    /**
     * Parcelable is checked first, so a type implementing both interfaces is stored with
     * putParcelable; the key must match the one fromBundle reads.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java)) {
            result.putParcelable("dialogModel", this.dialogModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
            result.putSerializable("dialogModel", this.dialogModel as Serializable)
        } else {
            throw UnsupportedOperationException(DialogModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Builds a SavedStateHandle with the same key and branch order as toBundle, so
     * fromSavedStateHandle can read the value back.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java)) {
            result.set("dialogModel", this.dialogModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
            result.set("dialogModel", this.dialogModel as Serializable)
        } else {
            throw UnsupportedOperationException(DialogModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): InformationDialogFragmentArgs {
            // Setting this class loader before Bundle.get lets the Bundle recreate the stored
            // DialogModel from the app's own classes.
            bundle.setClassLoader(InformationDialogFragmentArgs::class.java.getClassLoader())
            val __dialogModel : DialogModel?
            if (bundle.containsKey("dialogModel")) {
                if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
                    // Bundle.get returns the value however it was stored, so one nullable cast
                    // serves both the Parcelable and Serializable cases; a value of another type
                    // throws ClassCastException.
                    __dialogModel = bundle.get("dialogModel") as DialogModel?
                } else {
                    throw UnsupportedOperationException(DialogModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected as well, so the returned args
                // never hold null.
                if (__dialogModel == null) {
                    throw IllegalArgumentException("Argument \"dialogModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialogModel\" is missing and does not have an android:defaultValue")
            }
            return InformationDialogFragmentArgs(__dialogModel)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InformationDialogFragmentArgs {
            val __dialogModel : DialogModel?
            if (savedStateHandle.contains("dialogModel")) {
                if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
                    // Applies the same checks as fromBundle, but reads the typed value straight
                    // from the handle with no class loader step.
                    __dialogModel = savedStateHandle.get<DialogModel?>("dialogModel")
                } else {
                    throw UnsupportedOperationException(DialogModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__dialogModel == null) {
                    throw IllegalArgumentException("Argument \"dialogModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"dialogModel\" is missing and does not have an android:defaultValue")
            }
            return InformationDialogFragmentArgs(__dialogModel)
        }
    }
}
