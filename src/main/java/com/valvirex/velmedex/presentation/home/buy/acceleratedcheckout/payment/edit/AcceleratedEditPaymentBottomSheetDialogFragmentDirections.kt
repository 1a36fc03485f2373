/*
 * Lets the edit-payment bottom sheet reach the checkout graph's global navigation actions by
 * forwarding every call unchanged to CheckoutNavGraphDirections. Each method only builds a
 * NavDirections value; nothing navigates until a caller hands that value to a NavController.
 * Defaults given here apply before forwarding, so an omitted argument reaches the graph with the
 * value shown.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import androidx.navigation.NavDirections
import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor leaves the companion functions as the only way in; no instance is ever
 * made.
 */
class AcceleratedEditPaymentBottomSheetDialogFragmentDirections private constructor() {
    companion object {

        fun actionGlobalInformationDialogDest(dialogModel: DialogModel):
            NavDirections = CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel):
            NavDirections = CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * All four web-view arguments default to an empty string, so callers can name only the
         * ones they need.
         */
        fun actionGlobalToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections = CheckoutNavGraphDirections.actionGlobalToWebViewDest(
                    url, title, screen, videoName)

        fun actionGlobalToTallaVanDest(): NavDirections =
                    CheckoutNavGraphDirections.actionGlobalToTallaVanDest()

        /**
         * bodyTitle and bodySubtitle accept null but have no default, so callers must pass them
         * explicitly.
         */
        fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?
        ): NavDirections = CheckoutNavGraphDirections.actionLegalContentDest(
                    title, description, bodyTitle, bodySubtitle)

        /**
         * Omitting the flag passes false.
         */
        fun actionMelteNexDestToAddAddressDest(
            disableBackNavFromUPS: Boolean = false
        ): NavDirections = CheckoutNavGraphDirections
                    .actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

        /**
         * formAddressParcelable is required; addressId defaults to null and showUpsMessage to
         * false, and all three are forwarded in that order.
         */
        fun actionMelteNexDestToEditAddressDest(
            formAddressParcelable: FormAddress,
            addressId: String? = null,
            showUpsMessage: Boolean = false
        ): NavDirections = CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(
                    formAddressParcelable, addressId, showUpsMessage)
    }
}
