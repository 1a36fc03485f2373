/*
 * Carries one required DialogModel between navigation destinations by packing it into an Android
 * Bundle under the key "dialogModel" and reading it back. toBundle and fromBundle mirror each
 * other: both check at runtime whether DialogModel's class is Parcelable or Serializable, and both
 * throw if it is neither. The key and this type rule must stay the same on both sides, or a Bundle
 * written by one side cannot be read by the other.
 */
package com.valvirex.common.ui.dialogs.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

data class InformationDialogFragmentArgs(val dialogModel: DialogModel) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InformationDialogFragmentArgs {
            // Sets the class loader before any read, so the stored DialogModel can be rebuilt from
            // the Bundle.
            bundle.classLoader = InformationDialogFragmentArgs::class.java.classLoader
            val __dialogModel : DialogModel?
            if (bundle.containsKey("dialogModel")) {
                if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
                    __dialogModel = bundle.get("dialogModel") as DialogModel?
                } else {
                    throw UnsupportedOperationException(DialogModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the property is
                // non-null.
                if (__dialogModel == null) {
                    throw IllegalArgumentException("Argument \"dialogModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialogModel\" is missing and does not have an android:defaultValue")
            }
            return InformationDialogFragmentArgs(__dialogModel)
        }
    }
}
