/*
 * Supplies navigation requests for three global actions: a back-door destination that carries no
 * values, plus the information and input dialogs. The companion factories are the only entry
 * point. Each returns a NavDirections whose actionId picks the destination and whose arguments
 * getter builds a new Bundle on every read.
 */
package com.valvirex.velmedex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

class WelcomeNavGraphDirections private constructor() {
  private data class ActionGlobalInformationDialogDest(
    public val dialogModel: DialogModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_information_dialog_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable against the declared DialogModel class, so a
        // type implementing both is parcelled. If it implements neither, constructing the request
        // still succeeds, and the failure comes only when arguments is read.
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
  }

  private data class ActionGlobalInputDialogDest(
    public val dialogModel: DialogInputModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_input_dialog_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // DialogInputModel follows the same packing rule and is written under the shared
        // "dialogModel" key.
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
  }

  public companion object {
    /**
     * ActionOnlyNavDirections holds only the action id, and its arguments are an empty Bundle, so
     * this destination receives no values from the caller.
     */
    public fun actionGlobalBackDoorDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_back_door_dest)

    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        ActionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        ActionGlobalInputDialogDest(dialogModel)
  }
}
