/*
 * Creates navigation requests for global dialog destinations and for a back-door destination. The
 * back-door request carries only an action id, through the library's ActionOnlyNavDirections. The
 * two dialog requests each wrap a single model, which is written into a fresh Bundle under the key
 * "dialogModel" whenever the Navigation library reads arguments. Equality and hash depend only on
 * the action class and its model, so requests built from equal models compare equal.
 */
package app.directions

import android.os.Bundle
import android.os.Parcelable
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DialogDirections {

    companion object {

        /**
         * Sends no values of its own, so the destination receives an empty argument Bundle from
         * ActionOnlyNavDirections.
         */
        fun toBackDoor(): NavDirections = ActionOnlyNavDirections(R.id.action_global_back_door_dest)

        fun toInformationDialog(dialogModel: DialogModel): NavDirections = GlobalInformationDialogAction(dialogModel)

        fun toInputDialog(dialogModel: DialogInputModel): NavDirections = GlobalInputDialogAction(dialogModel)
    }

    private class GlobalInformationDialogAction(private val dialogModel: DialogModel) : NavDirections {
        override val actionId: Int = R.id.action_global_information_dialog_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a model type that implements both interfaces is
                // stored as a Parcelable. The test uses the declared class, so every instance
                // takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java)) {
                    result.putParcelable("dialogModel", this.dialogModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
                    result.putSerializable("dialogModel", this.dialogModel as Serializable)
                } else {
                    throw UnsupportedOperationException(DialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GlobalInformationDialogAction) return false
            return this.dialogModel == other.dialogModel
        }

        override fun hashCode(): Int {
            return dialogModel.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalInformationDialogDest(dialogModel=$dialogModel)"
        }
    }

    /**
     * Same shape as the information dialog action, but typed to DialogInputModel and bound to its
     * own action id. Both actions use the key "dialogModel", so a destination reads its model
     * under that name in either case.
     */
    private class GlobalInputDialogAction(private val dialogModel: DialogInputModel) : NavDirections {
        override val actionId: Int = R.id.action_global_input_dialog_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
                    result.putParcelable("dialogModel", this.dialogModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
                    result.putSerializable("dialogModel", this.dialogModel as Serializable)
                } else {
                    throw UnsupportedOperationException(DialogInputModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GlobalInputDialogAction) return false
            return this.dialogModel == other.dialogModel
        }

        /**
         * Delegates to the model so the hash stays consistent with equals, which also compares
         * only the model.
         */
        override fun hashCode(): Int {
            return dialogModel.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalInputDialogDest(dialogModel=$dialogModel)"
        }
    }
}
