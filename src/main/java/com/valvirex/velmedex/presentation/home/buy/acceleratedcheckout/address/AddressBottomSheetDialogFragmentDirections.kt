/*
 * Gives the address bottom sheet its navigation actions by forwarding every call unchanged to
 * CheckoutNavGraphDirections. Through these calls the sheet reaches the checkout graph's global
 * information and input dialogs, web view, checkout promise and legal content destinations, as
 * well as the accelerated review's add and edit address destinations. The private constructor
 * leaves the companion functions as the only entry point. Defaults declared here, such as empty
 * web view strings and false flags, are always passed on explicitly.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address

import androidx.navigation.NavDirections
import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

public class AddressBottomSheetDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    public fun actionGlobalToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = CheckoutNavGraphDirections.actionGlobalToWebViewDest(url, title, screen,
        videoName)

    public fun actionGlobalToTallaVanDest(): NavDirections =
        CheckoutNavGraphDirections.actionGlobalToTallaVanDest()

    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = CheckoutNavGraphDirections.actionLegalContentDest(title, description,
        bodyTitle, bodySubtitle)

    public
        fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean = false):
        NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    public
        /**
         * When only the form address is given, addressId goes through as null and showUpsMessage
         * as false.
         */
        fun actionMelteNexDestToEditAddressDest(formAddressParcelable: FormAddress,
        addressId: String? = null, showUpsMessage: Boolean = false): NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(formAddressParcelable,
        addressId, showUpsMessage)
  }
}
