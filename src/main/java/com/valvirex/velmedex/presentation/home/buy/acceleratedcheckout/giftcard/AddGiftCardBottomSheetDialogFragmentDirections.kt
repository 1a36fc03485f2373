/*
 * Builds the navigation actions available from the add-gift-card sheet. One action is local and
 * goes to the gift card list. Every other method forwards its arguments unchanged to the matching
 * CheckoutNavGraphDirections call. Each method returns a NavDirections for the caller to pass to a
 * NavController. Nothing is stored between calls, so the methods can be used in any order.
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
 * The private constructor stops instances from being created, so callers reach these actions only
 * through the companion object.
 */
class AddGiftCardBottomSheetDialogFragmentDirections private constructor() {
  companion object {
    /**
     * This action takes no arguments, so ActionOnlyNavDirections wraps only the action id, and the
     * current graph must define that action for navigation to succeed.
     */
    fun actionAddGiftCardDestToGiftCardListDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_add_gift_card_dest_to_gift_card_list_dest)

    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * All four strings have defaults, so a caller can pass only the arguments it needs and let the
     * rest fall back.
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
     * disableBackNavFromUPS defaults to false, so calling with no argument keeps back navigation
     * enabled.
     */
    fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean = false):
        NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    /**
     * addressId defaults to null and showUpsMessage to false, so the shortest call passes only the
     * FormAddress.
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
