/*
 * Wraps a required DialogInputModel as navigation arguments for the input dialog, writing and
 * reading it under the key "dialogModel" in a Bundle or a SavedStateHandle. Writers choose
 * putParcelable or putSerializable by checking DialogInputModel's interfaces through reflection at
 * runtime. A type with neither interface raises UnsupportedOperationException. Readers require the
 * key to exist and to hold a non-null value, and throw IllegalArgumentException otherwise, so
 * passing a bundle from toBundle into fromBundle yields an instance holding the model again.
 */
package com.valvirex.common.ui.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class InputDialogFragmentArgs(
    public val dialogModel: DialogInputModel,
) : NavArgs {
    /**
     * Example: a Parcelable DialogInputModel takes the first branch and is stored with
     * putParcelable; a model that is only Serializable falls to the second branch and is stored
     * with putSerializable.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
            result.putParcelable("dialogModel", this.dialogModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
            result.putSerializable("dialogModel", this.dialogModel as Serializable)
        } else {
            throw UnsupportedOperationException(DialogInputModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and branch order as toBundle, so fromSavedStateHandle finds the value
     * under "dialogModel".
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
            result.set("dialogModel", this.dialogModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
            result.set("dialogModel", this.dialogModel as Serializable)
        } else {
            throw UnsupportedOperationException(DialogInputModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): InputDialogFragmentArgs {
            // The class loader is set before Bundle.get so the stored DialogInputModel can be
            // rebuilt from the app's own classes.
            bundle.setClassLoader(InputDialogFragmentArgs::class.java.getClassLoader())
            val __dialogModel : DialogInputModel?
            if (bundle.containsKey("dialogModel")) {
                if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(DialogInputModel::class.java))
                            {
                    // Bundle.get returns either stored form, so a single nullable cast covers both
                    // branches.
                    __dialogModel = bundle.get("dialogModel") as DialogInputModel?
                } else {
                    throw UnsupportedOperationException(DialogInputModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This check catches a key that exists but maps to null, which the non-null
                // dialogModel property cannot hold.
                if (__dialogModel == null) {
                    throw IllegalArgumentException("Argument \"dialogModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so an absent key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"dialogModel\" is missing and does not have an android:defaultValue")
            }
            return InputDialogFragmentArgs(__dialogModel)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InputDialogFragmentArgs {
            val __dialogModel : DialogInputModel?
            if (savedStateHandle.contains("dialogModel")) {
                // Makes the same type check as fromBundle, then takes the stored object straight
                // from the handle.
                if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(DialogInputModel::class.java))
                            {
                    __dialogModel = savedStateHandle.get<DialogInputModel?>("dialogModel")
                } else {
                    throw
                    UnsupportedOperationException(DialogInputModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__dialogModel == null) {
                    throw IllegalArgumentException("Argument \"dialogModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"dialogModel\" is missing and does not have an android:defaultValue")
            }
            return InputDialogFragmentArgs(__dialogModel)
        }
    }
}
