/*
 * Builds the navigation actions available from the gift card list sheet. Its one local action
 * opens the add-gift-card sheet, which is the reverse of the add sheet's action back to this list.
 * The other methods wrap the shared checkout graph actions and pass every argument straight
 * through. Each call returns a fresh NavDirections and keeps no state, so the order of calls
 * doesn't matter.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * Can't be instantiated; use the companion methods directly.
 */
class GiftCardListBottomSheetDialogFragmentDirections private constructor() {
  companion object {
    /**
     * This action needs only its id because no arguments travel with it.
     */
    fun actionGiftCardListDestToAddGiftCardDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gift_card_list_dest_to_add_gift_card_dest)

    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Each string falls back to its default when omitted, and all four reach the checkout graph in
     * the same order.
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

    fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean = false):
        NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    /**
     * The nullable addressId and the false default for showUpsMessage let callers supply only the
     * address form.
     */
    fun actionMelteNexDestToEditAddressDest(
      formAddressParcelable: FormAddress,
      addressId: String? = null,
      showUpsMessage: Boolean = false,
    ): NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(formAddressParcelable,
        addressId, showUpsMessage)
  }
}
