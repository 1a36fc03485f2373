/*
 * Builds the NavDirections that the accelerated review screen hands to the Navigation component to
 * reach each of its destinations. Each action that carries arguments is a private data class that
 * pairs a fixed R.id action id with a Bundle assembled in its arguments getter. Actions without
 * arguments use ActionOnlyNavDirections, and global actions are forwarded to
 * CheckoutNavGraphDirections. Callers reach all of these only through the companion object's
 * factory functions, because the outer class has a private constructor and every data class is
 * private. The Bundle keys written here must match the argument names the receiving destination
 * reads.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.CheckoutNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutPlaceOrderParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ROKTAttributesParcelable
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageFlowParcelable
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so the companion object is the
 * only entry point.
 */
class MelteNexFragmentDirections private constructor() {
  /**
   * Being a data class, equality and hashCode come from the constructor values. The two Array
   * fields are compared by reference, so two instances holding arrays with the same contents are
   * not equal.
   */
  private data class ActionReviewDestToNewOrderConfirmationDest(
    public val placeOrder: CheckoutPlaceOrderParcelable,
    public val roktAttributes: ROKTAttributesParcelable? = null,
    public val orderId: String = "''",
    public val interactionId: String = "''",
    public val productIds: String = "''",
    public val productPageTypes: String = "''",
    public val productVariantIds: Array<String>? = null,
    public val productVariantKeys: Array<String>? = null
  ) : NavDirections {
    /**
     * Navigation resolves this action id against the graph that holds the current destination, so
     * the id must exist there or navigate fails.
     */
    public override val actionId: Int = R.id.action_review_dest_to_new_order_confirmation_dest

    /**
     * The getter builds a fresh Bundle on every read, so changing a returned Bundle never changes
     * this object or later reads.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check runs at runtime and Parcelable wins when a type implements both
        // interfaces. placeOrder is required, so a type that is neither Parcelable nor
        // Serializable ends in the UnsupportedOperationException below rather than a skipped key.
        if (Parcelable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java)) {
          result.putParcelable("placeOrder", this.placeOrder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java)) {
          result.putSerializable("placeOrder", this.placeOrder as Serializable)
        } else {
          throw UnsupportedOperationException(CheckoutPlaceOrderParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike placeOrder, this chain has no else branch. If the type were neither Parcelable
        // nor Serializable, the key would simply be left out. A null roktAttributes is still
        // written, under its key, as a null value.
        if (Parcelable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
          result.putParcelable("roktAttributes", this.roktAttributes as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
          result.putSerializable("roktAttributes", this.roktAttributes as Serializable?)
        }
        // The default for these four strings is the two-character text of two single quotes, not
        // an empty string. A receiver that never gets a caller-supplied value sees that literal.
        result.putString("orderId", this.orderId)
        result.putString("interactionId", this.interactionId)
        result.putString("productIds", this.productIds)
        result.putString("productPageTypes", this.productPageTypes)
        // A null array is stored as a null entry under the key, so the receiver can tell "passed
        // as null" apart only by reading the value, not by checking whether the key exists.
        result.putStringArray("productVariantIds", this.productVariantIds)
        result.putStringArray("productVariantKeys", this.productVariantKeys)
        return result
      }
  }

  /**
   * Carries exactly the same arguments and Bundle layout as the class above and differs only in
   * the action id it navigates by. Any argument added to one confirmation action has to be added
   * to both.
   */
  private data class ActionMelteNexDestToNewOrderConfirmationDest(
    public val placeOrder: CheckoutPlaceOrderParcelable,
    public val roktAttributes: ROKTAttributesParcelable? = null,
    public val orderId: String = "''",
    public val interactionId: String = "''",
    public val productIds: String = "''",
    public val productPageTypes: String = "''",
    public val productVariantIds: Array<String>? = null,
    public val productVariantKeys: Array<String>? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accelerated_review_dest_to_new_order_confirmation_dest

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java)) {
          result.putParcelable("placeOrder", this.placeOrder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutPlaceOrderParcelable::class.java)) {
          result.putSerializable("placeOrder", this.placeOrder as Serializable)
        } else {
          throw UnsupportedOperationException(CheckoutPlaceOrderParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
          result.putParcelable("roktAttributes", this.roktAttributes as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
          result.putSerializable("roktAttributes", this.roktAttributes as Serializable?)
        }
        result.putString("orderId", this.orderId)
        result.putString("interactionId", this.interactionId)
        result.putString("productIds", this.productIds)
        result.putString("productPageTypes", this.productPageTypes)
        result.putStringArray("productVariantIds", this.productVariantIds)
        result.putStringArray("productVariantKeys", this.productVariantKeys)
        return result
      }
  }

  /**
   * Both arguments are required. The flow object goes through the same
   * Parcelable-then-Serializable check and throws if the type implements neither.
   */
  private data class ActionMelteNexDestToGiftMessageDest(
    public val giftMessage: String,
    public val giftMessageFlow: GiftMessageFlowParcelable
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accelerated_review_dest_to_gift_message_dest

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("giftMessage", this.giftMessage)
        if (Parcelable::class.java.isAssignableFrom(GiftMessageFlowParcelable::class.java)) {
          result.putParcelable("giftMessageFlow", this.giftMessageFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftMessageFlowParcelable::class.java)) {
          result.putSerializable("giftMessageFlow", this.giftMessageFlow as Serializable)
        } else {
          throw UnsupportedOperationException(GiftMessageFlowParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The flag defaults to false, so callers that omit it send an explicit false rather than leaving
   * the key out.
   */
  private data class ActionMelteNexDestToAddPaymentMethodBottomSheetDest(
    public val fromGuestOrNewUser: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accelerated_review_dest_to_add_payment_method_bottom_sheet_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromGuestOrNewUser", this.fromGuestOrNewUser)
        return result
      }
  }

  /**
   * cardId has no default, so every caller must name the card whose payment method is being
   * edited.
   */
  private data class ActionMelteNexDestToEditPaymentMethodBottomSheetDest(
    public val cardId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accelerated_review_dest_to_edit_payment_method_bottom_sheet_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardId", this.cardId)
        return result
      }
  }

  /**
   * Both shipping-method values default to empty strings and are always written, even when empty.
   */
  private data class ActionMelteNexDestToAddressDest(
    public val idShippingMethod: String = "",
    public val typeIdShippingMethod: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accelerated_review_dest_to_address_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("idShippingMethod", this.idShippingMethod)
        result.putString("typeIdShippingMethod", this.typeIdShippingMethod)
        return result
      }
  }

  /**
   * Uses the same argument name as actionMelteNexDestToAddAddressDest below, but this one
   * navigates by its own action id and not through the checkout graph.
   */
  private data class ActionMelteNexDestToAddAddressBottomSheetDest(
    public val disableBackNavFromUPS: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accelerated_review_dest_to_add_address_bottom_sheet_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("disableBackNavFromUPS", this.disableBackNavFromUPS)
        return result
      }
  }

  /**
   * Only a title is passed. Anything else the sheet shows has to come from elsewhere.
   */
  private data class ActionMelteNexDestToLantaViaBottomSheetDialogFragmentDest(
    public val title: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accelerated_review_dest_to_state_regulatory_bottom_sheet_dialog_fragment_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Differs from actionGlobalToWebViewDest in the companion only in the action used. This one is
   * declared for this destination, while the global one is resolved through the checkout graph.
   * Both write the same four keys, with empty-string defaults.
   */
  private data class ActionMelteNexDestToWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accelerated_review_dest_to_web_view_dest

    public override val arguments: Bundle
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
   * Both strings are required and are written under "title" and "description".
   */
  private data class ActionMelteNexDestToInfoBottomSheetDialogFragmentDest(
    public val title: String,
    public val description: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accelerated_review_dest_to_info_bottom_sheet_dialog_fragment_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * The scenario type is nested in the companion of PromoRewardsViewModelFactory. It goes through
   * the same runtime Parcelable or Serializable check, and the screen string is written only after
   * that check passes.
   */
  private data class ActionMelteNexDestToPromosBonusCashDest(
    public val scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
    public val screen: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accelerated_review_dest_to_promos_bonus_cash_dest

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
          result.putParcelable("scenario", this.scenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java)) {
          result.putSerializable("scenario", this.scenario as Serializable)
        } else {
          throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("screen", this.screen)
        return result
      }
  }

  /**
   * Shares the fromGuestOrNewUser key and false default with the add-payment-method action, but it
   * targets a different destination.
   */
  private data class ActionMelteNexDestToPaymentMethodSelectorDest(
    public val fromGuestOrNewUser: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accelerated_review_dest_to_payment_method_selector_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromGuestOrNewUser", this.fromGuestOrNewUser)
        return result
      }
  }

  /**
   * comingFromType is required and uses the same runtime Parcelable-then-Serializable check. If
   * the type is neither, building the arguments throws before any navigation happens.
   */
  private data class ActionMelteNexDestToLannoTraDest(
    public val comingFromType: CardApplyDataHelperImpl.ComingFromType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accelerated_review_dest_to_email_triage_dest

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CardApplyDataHelperImpl.ComingFromType::class.java)) {
          result.putParcelable("comingFromType", this.comingFromType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardApplyDataHelperImpl.ComingFromType::class.java)) {
          result.putSerializable("comingFromType", this.comingFromType as Serializable)
        } else {
          throw UnsupportedOperationException(CardApplyDataHelperImpl.ComingFromType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMelteNexDestToFenneZoSheetDest(
    public val fspageSource: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accelerated_review_dest_to_hub_box_sheet_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key is the snake_case "fspage_source", not the property name. The receiving
        // destination must read that exact key.
        result.putString("fspage_source", this.fspageSource)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never depend on the private class
   * behind it. Default values repeat those of the matching class so that omitted arguments behave
   * the same either way.
   */
  public companion object {
    /**
     * Positional forwarding means the order of the eight arguments must stay in step with the
     * constructor of ActionReviewDestToNewOrderConfirmationDest.
     */
    public fun actionReviewDestToNewOrderConfirmationDest(
      placeOrder: CheckoutPlaceOrderParcelable,
      roktAttributes: ROKTAttributesParcelable? = null,
      orderId: String = "''",
      interactionId: String = "''",
      productIds: String = "''",
      productPageTypes: String = "''",
      productVariantIds: Array<String>? = null,
      productVariantKeys: Array<String>? = null
    ): NavDirections = ActionReviewDestToNewOrderConfirmationDest(
      placeOrder, roktAttributes, orderId,
        interactionId, productIds, productPageTypes, productVariantIds, productVariantKeys)

    /**
     * Mirrors the factory above but produces the accelerated-review variant with its own action
     * id. Choosing between the two decides which graph action is used.
     */
    public fun actionMelteNexDestToNewOrderConfirmationDest(
      placeOrder: CheckoutPlaceOrderParcelable,
      roktAttributes: ROKTAttributesParcelable? = null,
      orderId: String = "''",
      interactionId: String = "''",
      productIds: String = "''",
      productPageTypes: String = "''",
      productVariantIds: Array<String>? = null,
      productVariantKeys: Array<String>? = null
    ): NavDirections = ActionMelteNexDestToNewOrderConfirmationDest(
      placeOrder, roktAttributes,
        orderId, interactionId, productIds, productPageTypes, productVariantIds, productVariantKeys)

    public fun actionMelteNexDestToGiftMessageDest(giftMessage: String,
        giftMessageFlow: GiftMessageFlowParcelable): NavDirections =
        ActionMelteNexDestToGiftMessageDest(giftMessage, giftMessageFlow)

    public fun actionMelteNexDestToAddPaymentMethodBottomSheetDest(fromGuestOrNewUser:
        Boolean = false): NavDirections =
        ActionMelteNexDestToAddPaymentMethodBottomSheetDest(fromGuestOrNewUser)

    public fun actionMelteNexDestToEditPaymentMethodBottomSheetDest(cardId: String):
        NavDirections = ActionMelteNexDestToEditPaymentMethodBottomSheetDest(cardId)

    public fun actionMelteNexDestToAddressDest(idShippingMethod: String = "",
        typeIdShippingMethod: String = ""): NavDirections =
        ActionMelteNexDestToAddressDest(idShippingMethod, typeIdShippingMethod)

    public fun actionMelteNexDestToAddAddressBottomSheetDest(disableBackNavFromUPS:
        Boolean = false): NavDirections =
        ActionMelteNexDestToAddAddressBottomSheetDest(disableBackNavFromUPS)

    /**
     * ActionOnlyNavDirections carries only the action id, so the destination gets an empty
     * arguments Bundle. The same holds for the other no-argument actions below.
     */
    public fun actionMelteNexDestToEditPickupDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accelerated_review_dest_to_edit_pickup_dest)

    public fun actionMelteNexDestToAddGiftCardDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accelerated_review_dest_to_add_gift_card_dest)

    public fun actionMelteNexDestToGiftCardListDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accelerated_review_dest_to_gift_card_list_dest)

    /**
     * Passes the required title through unchanged.
     */
    public fun actionMelteNexDestToLantaViaBottomSheetDialogFragmentDest(title: String):
        NavDirections = ActionMelteNexDestToLantaViaBottomSheetDialogFragmentDest(title)

    public fun actionMelteNexDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = ActionMelteNexDestToWebViewDest(url, title, screen, videoName)

    /**
     * Both title and description are required, with no defaults.
     */
    public fun actionMelteNexDestToInfoBottomSheetDialogFragmentDest(title: String,
        description: String): NavDirections =
        ActionMelteNexDestToInfoBottomSheetDialogFragmentDest(title, description)

    /**
     * The scenario is stored as given. Its serialization is checked only later, when arguments is
     * read.
     */
    public fun actionMelteNexDestToPromosBonusCashDest(scenario:
        PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections =
        ActionMelteNexDestToPromosBonusCashDest(scenario, screen)

    public fun actionMelteNexDestToPaymentMethodSelectorDest(fromGuestOrNewUser: Boolean =
        false): NavDirections =
        ActionMelteNexDestToPaymentMethodSelectorDest(fromGuestOrNewUser)

    /**
     * Stores the given comingFromType. Any failure from an unsupported type appears when arguments
     * is read, not here.
     */
    public fun actionMelteNexDestToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = ActionMelteNexDestToLannoTraDest(comingFromType)

    public fun actionMelteNexDestToFenneZoSheetDest(fspageSource: String): NavDirections =
        ActionMelteNexDestToFenneZoSheetDest(fspageSource)

    /**
     * Takes no arguments. The shipping-method sheet opens with an empty Bundle.
     */
    public fun actionMelteNexDestToEditShippingMethodBottomSheetDialogFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_accelerated_review_dest_to_edit_shipping_method_bottom_sheet_dialog_fragment)

    public fun actionMelteNexDestToRewardsProcessingBottomSheetDialogFragmentDest():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_accelerated_review_dest_to_rewards_processing_bottom_sheet_dialog_fragment_dest)

    /**
     * Forwards to the checkout graph's global action, so the action id and Bundle layout come from
     * CheckoutNavGraphDirections, not from this file.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * Takes a DialogInputModel instead of the DialogModel used by the information dialog, and
     * forwards it to the checkout graph's input dialog action.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        CheckoutNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Same parameters and defaults as the local web view factory, but routed through the global
     * action in the checkout graph.
     */
    public fun actionGlobalToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = CheckoutNavGraphDirections.actionGlobalToWebViewDest(url, title, screen, videoName)

    /**
     * A no-argument global action, delegated so this screen can reach the checkout promise
     * destination by the same call name as other screens.
     */
    public fun actionGlobalToTallaVanDest(): NavDirections =
        CheckoutNavGraphDirections.actionGlobalToTallaVanDest()

    /**
     * bodyTitle and bodySubtitle are nullable but have no default, so callers must pass them
     * explicitly, null included.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = CheckoutNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Routed through CheckoutNavGraphDirections, unlike the bottom-sheet factory that takes the
     * same disableBackNavFromUPS flag and default.
     */
    public fun actionMelteNexDestToAddAddressDest(disableBackNavFromUPS: Boolean = false):
        NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToAddAddressDest(disableBackNavFromUPS)

    /**
     * formAddressParcelable is required, addressId defaults to null and showUpsMessage to false.
     * All three are forwarded in this order to the checkout graph's edit-address action.
     */
    public fun actionMelteNexDestToEditAddressDest(formAddressParcelable: FormAddress,
        addressId: String? = null, showUpsMessage: Boolean = false): NavDirections =
        CheckoutNavGraphDirections.actionMelteNexDestToEditAddressDest(formAddressParcelable,
        addressId, showUpsMessage)
  }
}
