/*
 * Supplies the navigation requests for three global actions: a web view and two dialogs. Callers
 * use only the companion factories, which return NavDirections built from private data classes, so
 * the concrete types stay hidden. The navigation library reads actionId to pick the destination
 * and arguments to get the values. Each arguments getter builds a new Bundle on every read, and
 * the keys it writes must match the keys the destination reads.
 */
package com.valvirex.velmedex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

class SessionNavGraphDirections private constructor() {
  /**
   * Because this is a data class, two requests with the same four strings compare equal, and every
   * field defaults to an empty string when the caller omits it.
   */
  private data class ActionGlobalWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_web_view_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // All four keys are written every time, even when a value is empty, so a destination
        // reading them finds a string rather than a missing key.
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  private data class ActionGlobalInformationDialogDest(
    public val dialogModel: DialogModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_information_dialog_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The choice depends only on the interfaces declared by DialogModel, and Parcelable is
        // tried first. If DialogModel implements neither interface, the exception is thrown when
        // arguments is read.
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
        // The input dialog stores its DialogInputModel under the key "dialogModel", which is the
        // same key the information dialog uses for its DialogModel.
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
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = ActionGlobalWebViewDest(url, title, screen, videoName)

    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        ActionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        ActionGlobalInputDialogDest(dialogModel)
  }
}
