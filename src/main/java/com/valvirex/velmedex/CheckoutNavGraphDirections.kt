/*
 * Builds the NavDirections used to move between screens of the checkout graph. Each private data
 * class pairs a fixed action id with its argument values, and turns those values into a fresh
 * Bundle each time `arguments` is read. Only the companion factories can create these classes, so
 * callers only ever see the NavDirections interface. Typed models are stored either as Parcelable
 * or as Serializable, chosen by their declared class. Plain strings and booleans are stored
 * directly.
 */
package com.valvirex.velmedex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so the class serves only as a namespace
 * for the companion factories.
 */
class CheckoutNavGraphDirections private constructor() {
  /**
   * Being a data class, two directions carrying equal dialog models compare equal and share a hash
   * code.
   */
  private data class ActionGlobalInformationDialogDest(
    val dialogModel: DialogModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_information_dialog_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class DialogModel, not the runtime object, so the same
        // branch is taken on every call. If DialogModel were neither Parcelable nor Serializable,
        // construction would still succeed and the exception would only surface when `arguments`
        // is read.
        if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java)) {
          result.putParcelable("dialogModel", this.dialogModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
          result.putSerializable("dialogModel", this.dialogModel as Serializable)
        } else {
          throw UnsupportedOperationException("${DialogModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalInputDialogDest(
    val dialogModel: DialogInputModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_input_dialog_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same rule applies to DialogInputModel, but the value is stored under the key
        // "dialogModel", the same key the information dialog uses.
        if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
          result.putParcelable("dialogModel", this.dialogModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
          result.putSerializable("dialogModel", this.dialogModel as Serializable)
        } else {
          throw UnsupportedOperationException("${DialogInputModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Every field defaults to an empty string, so all four keys are always written with non-null
   * values, even when the caller passes nothing.
   */
  private data class ActionGlobalToWebViewDest(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_web_view_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  private data class ActionLegalContentDest(
    val title: String,
    val description: String,
    val bodyTitle: String?,
    val bodySubtitle: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_legal_content_dest

    /**
     * The keys bodyTitle and bodySubtitle are always present in the Bundle. When the caller passes
     * null, the stored value is null rather than the key being absent.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("bodyTitle", this.bodyTitle)
        result.putString("bodySubtitle", this.bodySubtitle)
        return result
      }
  }

  private data class ActionMelteNexDestToAddAddressDest(
    val disableBackNavFromUPS: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_accelerated_review_dest_to_add_address_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The boolean is always written, so false from the default and an explicit false look the
        // same to the receiver.
        result.putBoolean("disableBackNavFromUPS", this.disableBackNavFromUPS)
        return result
      }
  }

  private data class ActionMelteNexDestToEditAddressDest(
    val formAddressParcelable: FormAddress,
    val addressId: String? = null,
    val showUpsMessage: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_accelerated_review_dest_to_edit_address_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // FormAddress follows the same Parcelable-then-Serializable order. A FormAddress that
        // implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java)) {
          result.putParcelable("formAddressParcelable", this.formAddressParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
          result.putSerializable("formAddressParcelable", this.formAddressParcelable as
              Serializable)
        } else {
          throw UnsupportedOperationException(FormAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null addressId, the default, is stored as a null string value under the key.
        result.putString("addressId", this.addressId)
        result.putBoolean("showUpsMessage", this.showUpsMessage)
        return result
      }
  }

  companion object {
    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        ActionGlobalInformationDialogDest(dialogModel)

    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        ActionGlobalInputDialogDest(dialogModel)

    fun actionGlobalToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = ActionGlobalToWebViewDest(url, title, screen, videoName)

    /**
     * This action carries no arguments, so the library's ActionOnlyNavDirections is used with just
     * the action id, and no custom class is needed.
     */
    fun actionGlobalToTallaVanDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_checkout_promise_dest)

    fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = ActionLegalContentDest(title, description, bodyTitle, bodySubtitle)

    /**
     * Omitting the argument yields a Bundle with disableBackNavFromUPS set to false.
     */
    fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean = false):
        NavDirections = ActionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    /**
     * Only formAddressParcelable is required. For example, calling with an address alone gives
     * addressId null and showUpsMessage false in the Bundle.
     */
    fun actionMelteNexDestToEditAddressDest(
      formAddressParcelable: FormAddress,
      addressId: String? = null,
      showUpsMessage: Boolean = false
    ): NavDirections = ActionMelteNexDestToEditAddressDest(formAddressParcelable,
        addressId, showUpsMessage)
  }
}
