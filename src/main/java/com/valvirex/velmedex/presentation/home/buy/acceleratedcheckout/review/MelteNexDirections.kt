/*
 * Builds the navigation actions that the accelerated checkout review screen can fire. Each action
 * that takes arguments is a private data class implementing NavDirections. It pairs a fixed action
 * id from R with an arguments getter that packs its fields into a new Bundle under fixed string
 * keys, and the destination must read those same keys. Callers never build these classes directly
 * but go through the companion object's factory functions, which return plain NavDirections.
 * Actions without arguments use ActionOnlyNavDirections, and the address form action is handed to
 * AccountDirections.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.os.Bundle
import android.os.Parcelable

import app.directions.AccountDirections

import com.valvirex.velmedex.presentation.home.buy.checkout.model.ROKTAttributesParcelable
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.mobile.bananarepublic.R

import java.io.Serializable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation actions available from the accelerated checkout review screen.
 */
class MelteNexDirections {
    /**
     * Both ids default to an empty string, so toAddressDest() with no arguments still puts both
     * keys in the Bundle, each mapped to "".
     */
    private data class ActionMelteNexDestToAddressDest(
        val idShippingMethod: String = "",
        val typeIdShippingMethod: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_accelerated_review_dest_to_address_dest

        /**
         * This is a getter rather than a stored value, so each read builds a fresh Bundle from the
         * current fields. Because the class is a data class, two instances with equal fields
         * compare equal.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("idShippingMethod", this.idShippingMethod)
                result.putString("typeIdShippingMethod", this.typeIdShippingMethod)
                return result
            }
    }

    /**
     * giftMessage has no default, so this action always carries a string the caller passed
     * explicitly.
     */
    private data class ActionMelteNexDestToGiftMessageDest(
        val giftMessage: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_accelerated_review_dest_to_gift_message_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("giftMessage", this.giftMessage)
                return result
            }
    }

    private data class ActionMelteNexDestToOrderConfirmationDest(
        val roktAttributes: ROKTAttributesParcelable? = null,
        val orderId: String = "''",
        val interactionId: String = "''",
        val productIds: String = "''",
        val productPageTypes: String = "''"
    ) : NavDirections {
        override val actionId: Int = R.id.action_accelerated_review_dest_to_order_confirmation_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check depends only on the class, so the same branch runs on every call. A
                // null roktAttributes still writes the key with a null value. If the class were
                // neither Parcelable nor Serializable, no roktAttributes key would be written at
                // all, unlike the comingFromType action below, which throws.
                if (Parcelable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
                    result.putParcelable("roktAttributes", this.roktAttributes as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
                    result.putSerializable("roktAttributes", this.roktAttributes as Serializable?)
                }

                // These string keys must match what the order confirmation destination reads, and
                // a key renamed on only one side arrives there as missing.
                result.putString("orderId", this.orderId)
                result.putString("interactionId", this.interactionId)
                result.putString("productIds", this.productIds)
                result.putString("productPageTypes", this.productPageTypes)
                return result
            }
    }

    /**
     * All four fields default to "", so for example toWebViewDest(url = u) sends title, screen and
     * videoName as empty strings.
     */
    private data class ActionMelteNexDestToWebViewDest(
        val url: String = "",
        val title: String = "",
        val screen: String = "",
        val videoName: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_accelerated_review_dest_to_web_view_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                result.putString("screen", this.screen)
                result.putString("videoName", this.videoName)
                return result
            }
    }

    /**
     * This has the same fields, defaults and Bundle layout as
     * ActionMelteNexDestToOrderConfirmationDest, so the two differ only in the action id they
     * trigger.
     */
    private data class ActionReviewDestToNewOrderConfirmationDest(
        val roktAttributes: ROKTAttributesParcelable? = null,
        val orderId: String = "''",
        val interactionId: String = "''",
        val productIds: String = "''",
        val productPageTypes: String = "''"
    ) : NavDirections {
        override val actionId: Int = R.id.action_review_dest_to_new_order_confirmation_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
                    result.putParcelable("roktAttributes", this.roktAttributes as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
                    result.putSerializable("roktAttributes", this.roktAttributes as Serializable?)
                }

                result.putString("orderId", this.orderId)
                result.putString("interactionId", this.interactionId)
                result.putString("productIds", this.productIds)
                result.putString("productPageTypes", this.productPageTypes)
                return result
            }
    }

    private data class ActionMelteNexDestToLannoTraDest(
        val comingFromType: CardApplyDataHelperImpl.ComingFromType
    ) : NavDirections {
        override val actionId: Int = R.id.action_accelerated_review_dest_to_email_triage_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // An enum implements Serializable, so if ComingFromType is an enum it takes the
                // second branch. The else branch throws when arguments is read, not when the
                // action object is created, so a bad type only fails once navigation asks for the
                // Bundle.
                if (Parcelable::class.java.isAssignableFrom(CardApplyDataHelperImpl.ComingFromType::class.java)) {
                    result.putParcelable("comingFromType", this.comingFromType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardApplyDataHelperImpl.ComingFromType::class.java)) {
                    result.putSerializable("comingFromType", this.comingFromType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CardApplyDataHelperImpl.ComingFromType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }
    }

    /**
     * Both title and description are required, and the bottom sheet receives them under the keys
     * title and description.
     */
    private data class ActionMelteNexDestToInfoBottomSheetDialogFragmentDest(
        val title: String,
        val description: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_accelerated_review_dest_to_info_bottom_sheet_dialog_fragment_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("description", this.description)
                return result
            }
    }

    /**
     * Only a title is passed, under the key title, with no description, unlike the info bottom
     * sheet action above.
     */
    private data class ActionMelteNexDestToLantaViaBottomSheetDialogFragmentDest(
        val title: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_accelerated_review_dest_to_state_regulatory_bottom_sheet_dialog_fragment_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                return result
            }
    }

    /**
     * Because the companion is named, callers can write MelteNexDirections.toGiftMessageDest(...)
     * directly. Each function returns the NavDirections type and hides which private class stands
     * behind it.
     */
    companion object MelteNexActions {
        /**
         * Actions without arguments pass only their id to ActionOnlyNavDirections.
         */
        fun toAddGiftCardDest(): NavDirections = ActionOnlyNavDirections(R.id.action_accelerated_review_dest_to_add_gift_card_dest)

        fun toAddressDest(idShippingMethod: String = "", typeIdShippingMethod: String = ""): NavDirections = ActionMelteNexDestToAddressDest(idShippingMethod, typeIdShippingMethod)

        /**
         * No class in this file backs this action. It returns whatever
         * AccountDirections.Companion.toEditAddress builds, with addressId defaulting to null and
         * showUpsMessage to false.
         */
        fun toAddressForm(formAddressParcelable: FormAddress, addressId: String? = null, showUpsMessage: Boolean = false): NavDirections = AccountDirections.Companion.toEditAddress(formAddressParcelable, addressId, showUpsMessage)

        fun toEditPickupDest(): NavDirections = ActionOnlyNavDirections(R.id.action_accelerated_review_dest_to_edit_pickup_dest)

        /**
         * Building the Bundle for this action can throw, as described at
         * ActionMelteNexDestToLannoTraDest.
         */
        fun toLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections = ActionMelteNexDestToLannoTraDest(comingFromType)

        fun toGiftCardListDest(): NavDirections = ActionOnlyNavDirections(R.id.action_accelerated_review_dest_to_gift_card_list_dest)

        fun toGiftMessageDest(giftMessage: String): NavDirections = ActionMelteNexDestToGiftMessageDest(giftMessage)

        fun toInfoBottomSheetDest(title: String, description: String): NavDirections = ActionMelteNexDestToInfoBottomSheetDialogFragmentDest(title, description)

        /**
         * The defaults match ActionMelteNexDestToOrderConfirmationDest, so omitted values
         * reach the destination as two quote characters.
         */
        fun toOrderConfirmationDest(roktAttributes: ROKTAttributesParcelable? = null, orderId: String = "''", interactionId: String = "''", productIds: String = "''", productPageTypes: String = "''"): NavDirections = ActionMelteNexDestToOrderConfirmationDest(roktAttributes, orderId, interactionId, productIds, productPageTypes)

        /**
         * Like the other argument-free actions, this passes only its action id, so the destination
         * gets no Bundle values from here.
         */
        fun toPaymentMethodBottomSheetDest(): NavDirections = ActionOnlyNavDirections(R.id.action_accelerated_review_dest_to_payment_method_bottom_sheet_dest)

        fun toLantaViaDest(title: String): NavDirections = ActionMelteNexDestToLantaViaBottomSheetDialogFragmentDest(title)

        fun toWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections = ActionMelteNexDestToWebViewDest(url, title, screen, videoName)

        /**
         * This takes the same defaults as toOrderConfirmationDest, so omitted values also arrive
         * as two quote characters, but it fires the new order confirmation action id.
         */
        fun toNewOrderConfirmationDest(roktAttributes: ROKTAttributesParcelable? = null, orderId: String = "''", interactionId: String = "''", productIds: String = "''", productPageTypes: String = "''"): NavDirections = ActionReviewDestToNewOrderConfirmationDest(roktAttributes, orderId, interactionId, productIds, productPageTypes)
    }
}
