/*
 * Builds the navigation request for the global information-dialog action. The companion factory
 * wraps a DialogModel in a private NavDirections, and that object packs the model into a Bundle
 * each time its arguments are read.
 */
package com.valvirex.velmedex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

class OtpPasswordResetNavGraphDirections private constructor() {
  private data class ActionGlobalInformationDialogDest(
    public val dialogModel: DialogModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_information_dialog_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The interface check runs on the declared class, not on the instance, so the same branch
        // is taken on every call. Parcelable wins if both interfaces apply, and an unsupported
        // type fails only when arguments is read, not when the request is constructed.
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

  public companion object {
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        ActionGlobalInformationDialogDest(dialogModel)
  }
}
