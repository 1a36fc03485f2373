/*
 * Lists the navigation actions reachable from the add-address sheet. Each function only forwards
 * its arguments to the matching CheckoutNavGraphDirections action, so destinations and argument
 * keys are defined there. The private constructor leaves the companion functions as the only entry
 * points.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

import androidx.navigation.NavDirections

import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

class AddAddressBottomSheetDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * All four strings default to empty, so callers pass only the ones they need, and empty values
     * are forwarded unchanged.
     */
    fun actionGlobalToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = CheckoutNavGraphDirections.actionGlobalToWebViewDest(url, title, screen,
        videoName)

    fun actionGlobalToTallaVanDest(): NavDirections =
        CheckoutNavGraphDirections.actionGlobalToTallaVanDest()

    fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = CheckoutNavGraphDirections.actionLegalContentDest(title, description,
        bodyTitle, bodySubtitle)

    /**
     * The default of false matches the default that AddAddressBottomSheetDialogFragmentArgs uses
     * when it reads the flag back on the receiving side.
     */
    fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean = false):
        NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    /**
     * addressId defaults to null and showUpsMessage to false. These mirror the values
     * EditAddressBottomSheetDialogFragmentArgs substitutes when those keys are missing.
     */
    fun actionMelteNexDestToEditAddressDest(
      formAddressParcelable: FormAddress,
      addressId: String? = null,
      showUpsMessage: Boolean = false,
    ): NavDirections = CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(
        formAddressParcelable, addressId, showUpsMessage)
  }
}
