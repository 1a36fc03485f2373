/*
 * Carries one required DialogModel argument for a navigation destination and moves it into and out
 * of a Bundle under the key "dialogModel". toBundle picks the Parcelable or Serializable put
 * method by inspecting the model class at run time, and fromBundle reads the same key back, so the
 * key string must match on both sides.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable
import androidx.navigation.NavArgs

data class InformationDialogFragmentArgs(
    val dialogModel: DialogModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java)) {
            result.putParcelable("dialogModel", this.dialogModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
            result.putSerializable("dialogModel", this.dialogModel as Serializable)
        } else {
            throw UnsupportedOperationException(DialogModel::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InformationDialogFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel the model class
            // from this app's loader.
            bundle.classLoader = InformationDialogFragmentArgs::class.java.classLoader
            val __dialogModel : DialogModel?
            if (bundle.containsKey("dialogModel")) {
                if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java) || Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
                    // A stored value of some other type fails this cast with a ClassCastException
                    // rather than the errors below.
                    __dialogModel = bundle.get("dialogModel") as DialogModel?
                } else {
                    throw UnsupportedOperationException(DialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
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
