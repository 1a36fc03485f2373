/*
 * Passes one required DialogInputModel to an input dialog through a Bundle entry named
 * "dialogModel" and restores it on the other side. Writing and reading follow the same rule:
 * DialogInputModel must be Parcelable or Serializable, checked on its class at runtime, and
 * otherwise an UnsupportedOperationException is thrown. Changing the key or the type's interfaces
 * affects both methods together.
 */
package com.valvirex.common.ui.dialogs.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.common.ui.dialogs.DialogInputModel
import java.io.Serializable

data class InputDialogFragmentArgs(val dialogModel: DialogInputModel) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins over Serializable when both apply, so the value is written with
        // putParcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputDialogFragmentArgs {
            // The class loader is set first so the Bundle can rebuild the DialogInputModel
            // instance when it reads it.
            bundle.classLoader = InputDialogFragmentArgs::class.java.classLoader
            val __dialogModel : DialogInputModel?
            if (bundle.containsKey("dialogModel")) {
                if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
                    __dialogModel = bundle.get("dialogModel") as DialogInputModel?
                } else {
                    throw UnsupportedOperationException(DialogInputModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both a null value and a missing key end in IllegalArgumentException, so the
                // constructor always gets a non-null model.
                if (__dialogModel == null) {
                    throw IllegalArgumentException("Argument \"dialogModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialogModel\" is missing and does not have an android:defaultValue")
            }
            return InputDialogFragmentArgs(__dialogModel)
        }
    }
}
