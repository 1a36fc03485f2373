/*
 * Carries one required DialogInputModel argument for a navigation destination and turns it into a
 * Bundle and back again, always under the key "dialogModel". Which put method toBundle uses
 * depends on whether DialogInputModel is assignable to Parcelable or Serializable at run time, and
 * fromBundle expects exactly the key and type that toBundle wrote.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import com.valvirex.common.ui.dialogs.DialogInputModel
import java.io.Serializable
import androidx.navigation.NavArgs

data class InputDialogFragmentArgs(
    val dialogModel: DialogInputModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // When the type implements both interfaces, this first check wins and the model is written
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
            result.putParcelable("dialogModel", this.dialogModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
            result.putSerializable("dialogModel", this.dialogModel as Serializable)
        } else {
            throw UnsupportedOperationException(DialogInputModel::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputDialogFragmentArgs {
            // Assigning this class's loader first lets the bundle resolve the model class when it
            // unparcels the value.
            bundle.classLoader = InputDialogFragmentArgs::class.java.classLoader
            val __dialogModel : DialogInputModel?
            if (bundle.containsKey("dialogModel")) {
                if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java) || Serializable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
                    // If something else was stored under the key, this cast throws a
                    // ClassCastException instead of returning null.
                    __dialogModel = bundle.get("dialogModel") as DialogInputModel?
                } else {
                    throw UnsupportedOperationException(DialogInputModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An explicit null under the key is refused in the same way as an absent key,
                // though with its own message.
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
