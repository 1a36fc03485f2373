/*
 * Builds NavDirections for the actions that leave the edit shipping method bottom sheet. Every
 * companion function only forwards its arguments, defaults included, to the function of the same
 * name on CheckoutNavGraphDirections, so the ids and bundles come from there. Unlike the edit
 * address directions, it has no hub box action and defines no destination of its own.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

import androidx.navigation.NavDirections

import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

class EditShippingMethodBottomSheetDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * All four strings default to empty, so callers may pass only the ones they need; empty values
     * are forwarded as they are.
     */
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

    /**
     * addressId defaults to null and showUpsMessage to false, so only formAddressParcelable must
     * be given.
     */
    public fun actionMelteNexDestToEditAddressDest(
      formAddressParcelable: FormAddress,
      addressId: String? = null,
      showUpsMessage: Boolean = false
    ): NavDirections = CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(
        formAddressParcelable, addressId, showUpsMessage)
  }
}
