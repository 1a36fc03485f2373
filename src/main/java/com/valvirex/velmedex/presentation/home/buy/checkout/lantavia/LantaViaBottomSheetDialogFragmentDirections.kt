/*
 * Gives the state-regulatory bottom sheet navigation actions that lead to destinations of the
 * checkout navigation graph. Each function forwards its arguments unchanged to
 * CheckoutNavGraphDirections, which builds the NavDirections, so the sheet can navigate without
 * referring to the graph class directly.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.lantavia

import androidx.navigation.NavDirections
import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor allows no instances; callers use only the companion functions.
 */
class LantaViaBottomSheetDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * All four arguments default to empty strings, so callers can pass just the ones they need;
     * each value is forwarded as given.
     */
    fun actionGlobalToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = CheckoutNavGraphDirections.actionGlobalToWebViewDest(url, title, screen, videoName)

    fun actionGlobalToTallaVanDest(): NavDirections =
        CheckoutNavGraphDirections.actionGlobalToTallaVanDest()

    /**
     * bodyTitle and bodySubtitle are nullable but have no defaults, so callers must pass them,
     * even as null.
     */
    fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = CheckoutNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * disableBackNavFromUPS defaults to false and is forwarded as is.
     */
    fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean = false): NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    /**
     * The FormAddress is required, while addressId defaults to null and showUpsMessage to false.
     */
    fun actionMelteNexDestToEditAddressDest(
      formAddressParcelable: FormAddress,
      addressId: String? = null,
      showUpsMessage: Boolean = false
    ): NavDirections = CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(formAddressParcelable,
        addressId, showUpsMessage)
  }
}
