/*
 * Exposes the navigation actions available from the accelerated pickup edit sheet. Each function
 * returns a NavDirections built by the matching CheckoutNavGraphDirections call, with the
 * arguments passed straight through. The object holds no state, so the calls can come in any
 * order.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.pickup

import androidx.navigation.NavDirections

import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor leaves the companion's functions as the only way to reach these actions.
 */
class AcceleratedEditPickupBottomSheetDirections private constructor() {
  companion object {
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Every argument defaults to an empty string, so a caller can pass only the url.
     */
    public fun actionGlobalToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = CheckoutNavGraphDirections.actionGlobalToWebViewDest(url, title, screen, videoName)

    public fun actionGlobalToTallaVanDest(): NavDirections =
        CheckoutNavGraphDirections.actionGlobalToTallaVanDest()

    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections =
        CheckoutNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

    public fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean = false):
        NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    /**
     * Only the form address is required. addressId defaults to null and showUpsMessage defaults to
     * false.
     */
    public fun actionMelteNexDestToEditAddressDest(
      formAddressParcelable: FormAddress,
      addressId: String? = null,
      showUpsMessage: Boolean = false,
    ): NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(formAddressParcelable,
            addressId, showUpsMessage)
  }
}
