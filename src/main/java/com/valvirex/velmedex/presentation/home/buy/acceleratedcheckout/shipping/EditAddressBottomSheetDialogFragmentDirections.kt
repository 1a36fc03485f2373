/*
 * Builds NavDirections for the actions that leave the edit address bottom sheet. Every companion
 * function except the hub box one passes its arguments unchanged to CheckoutNavGraphDirections, so
 * the action ids and argument bundles for those actions come from there. The private constructor
 * leaves the companion functions as the only entry points. The hub box action is built here, and
 * its one string is packed under the key that FenneZoBottomSheetArgs reads back.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

import android.os.Bundle

import androidx.navigation.NavDirections

import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

class EditAddressBottomSheetDialogFragmentDirections private constructor() {
  /**
   * Private, so callers get it only as NavDirections from
   * editAddressBottomToFenneZoBottomSheetDialogFragmentDest; because it is a data class, two
   * instances with the same fspageSource are equal.
   */
  private data class EditAddressBottomToFenneZoBottomSheetDialogFragmentDest(
    public val fspageSource: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.edit_address_bottom_to_hub_box_bottom_sheet_dialog_fragment_dest

    /**
     * A new Bundle is built on every read, so changes to a returned Bundle never reach this
     * object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must stay "fspage_source" to match FenneZoBottomSheetArgs.fromBundle, which
        // throws when the key is absent.
        result.putString("fspage_source", this.fspageSource)
        return result
      }
  }

  public companion object {
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    public fun actionGlobalToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = CheckoutNavGraphDirections.actionGlobalToWebViewDest(url, title, screen,
        videoName)

    public fun actionGlobalToTallaVanDest(): NavDirections =
        CheckoutNavGraphDirections.actionGlobalToTallaVanDest()

    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = CheckoutNavGraphDirections.actionLegalContentDest(title, description,
        bodyTitle, bodySubtitle)

    public fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean = false):
        NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    public fun actionMelteNexDestToEditAddressDest(
      formAddressParcelable: FormAddress,
      addressId: String? = null,
      showUpsMessage: Boolean = false
    ): NavDirections = CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(
        formAddressParcelable, addressId, showUpsMessage)

    public fun editAddressBottomToFenneZoBottomSheetDialogFragmentDest(fspageSource: String):
        NavDirections = EditAddressBottomToFenneZoBottomSheetDialogFragmentDest(fspageSource)
  }
}
