/*
 * Exposes the navigation actions available from the add payment sheet, each delegating unchanged
 * to the matching global action in CheckoutNavGraphDirections. The private constructor leaves the
 * companion functions as the only entry point.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add

import androidx.navigation.NavDirections
import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

public class AcceleratedAddPaymentBottomSheetDialogFragmentDirections private constructor() {
    public companion object {
        public fun actionGlobalToTallaVanDest(): NavDirections =
                CheckoutNavGraphDirections.actionGlobalToTallaVanDest()

        public fun actionGlobalInformationDialogDest(dialogModel: DialogModel):
                NavDirections = CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
                CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * Every web view argument defaults to an empty string, so callers may pass only the ones
         * they need, such as just a url.
         */
        public fun actionGlobalToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = CheckoutNavGraphDirections.actionGlobalToWebViewDest(
            url,title,screen,videoName)

        /**
         * The two body texts may be null, while title and description are required.
         */
        public fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?,
        ): NavDirections = CheckoutNavGraphDirections.actionLegalContentDest(title,description,
            bodyTitle,bodySubtitle)

        /**
         * disableBackNavFromUPS defaults to false when not given.
         */
        public fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean = false): NavDirections
                = CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

        /**
         * addressId defaults to null and showUpsMessage to false, so only the form address is
         * required.
         */
        public
                fun actionMelteNexDestToEditAddressDest(formAddressParcelable: FormAddress,
                addressId: String? = null, showUpsMessage: Boolean = false): NavDirections =
                CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(formAddressParcelable,
                addressId,showUpsMessage)
    }
}
