/*
 * Builds the NavDirections the payment method selector can follow. Two local actions lead to the
 * add and edit payment method sheets, and each carries the fromGuestOrNewUser flag. The rest pass
 * straight through to global actions of the checkout graph. Callers reach everything through the
 * companion factories, which return only the NavDirections interface, so the private data classes
 * stay hidden. A NavController then reads actionId and arguments from the returned object.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor leaves the companion as the only entry point; no instance is created.
 */
class PaymentMethodSelectorBottomSheetDialogFragmentDirections private constructor() {
  private data class ActionPaymentMethodChooserToAddPaymentMethodBottomSheetDest(
    val fromGuestOrNewUser: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_payment_method_chooser_to_add_payment_method_bottom_sheet_dest

    /**
     * The getter builds a new Bundle on every access and always writes the flag, even when it
     * holds the default false.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromGuestOrNewUser", this.fromGuestOrNewUser)
        return result
      }
  }

  /**
   * Same shape as the add action; only the action id differs.
   */
  private data class ActionPaymentMethodChooserToEditPaymentMethodBottomSheetDest(
    val fromGuestOrNewUser: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_payment_method_chooser_to_edit_payment_method_bottom_sheet_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromGuestOrNewUser", this.fromGuestOrNewUser)
        return result
      }
  }

  companion object {
    /**
     * Defaults to false, so a call with no argument produces a Bundle holding fromGuestOrNewUser =
     * false.
     */
    public fun actionPaymentMethodChooserToAddPaymentMethodBottomSheetDest(fromGuestOrNewUser:
        Boolean = false): NavDirections =
        ActionPaymentMethodChooserToAddPaymentMethodBottomSheetDest(fromGuestOrNewUser)

    public fun actionPaymentMethodChooserToEditPaymentMethodBottomSheetDest(fromGuestOrNewUser:
        Boolean = false): NavDirections =
        ActionPaymentMethodChooserToEditPaymentMethodBottomSheetDest(fromGuestOrNewUser)

    /**
     * These global actions only forward to CheckoutNavGraphDirections, so their action ids and
     * argument keys are defined there.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * All four strings default to empty, so callers may pass only the ones they need.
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

    /**
     * Here title and description are required, while bodyTitle and bodySubtitle may be null.
     */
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
    ): NavDirections = CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(formAddressParcelable,
        addressId, showUpsMessage)
  }
}
