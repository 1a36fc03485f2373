/*
 * Models each row of an accelerated checkout review list as one sealed hierarchy. Every row class
 * carries text that is already formatted, plus resource ids and flags, so the row can be drawn
 * without further lookups. Each subclass passes a fixed integer to the itemId constructor
 * parameter, and several classes share one value. The nested ShippingAcceleratedItem and
 * GiftCardsAcceleratedItem hierarchies are not rows: their entries sit inside the list fields of
 * the shipping-details and gift-card rows. Most classes carry @Keep, so code shrinking neither
 * removes nor renames them.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.widget.ArrayAdapter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroup
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.common.model.giftmessage.GiftMessageItem
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R

import bralevel.BraleVelContract

import com.valvirex.velmedex.domain.Brand

/**
 * itemId is fixed per subclass and is not unique per class. All three PaymentMethodSection
 * variants report 7, both gift card rows report 10, and both reward rows report 12. Code that must
 * tell those classes apart has to check the concrete type rather than itemId.
 */
sealed class MelteNexItem(val itemId: Int) {
    @Keep
    data class TitleHeaderAcceleratedItem(
        val title: String
    ) : MelteNexItem(0)

    /**
     * sectionTitle defaults to an empty string and upsMessage defaults to null, so callers can
     * omit both. buttonText is a CharSequence, so it can carry styled text.
     */
    @Keep
    data class ShippingAddressAcceleratedItem(
        val sectionTitle: String = "",
        val userName: String,
        val address: String,
        val cityAndZipCode: String,
        val buttonText: CharSequence,
        val isUPSLocation: Boolean,
        val upsMessage: CharSequence? = null
    ) : MelteNexItem(1)

    /**
     * Expanded form of one CheckoutGroup, with every shipment option listed for selection.
     * ShippingProductDetailsCollapsedAcceleratedItem (tag 18) is the short form showing only the
     * chosen method. showAddAddressForShippingOptionsMsg is false unless a caller sets it.
     */
    @Keep
    data class ShippingProductDetailsAcceleratedItem(
        val checkoutGroup: CheckoutGroup,
        val shippingProductCards: List<ThumbnailProduct>,
        val shipmentMethodList: List<ShippingAcceleratedItem.ShipmentMethodAcceleratedItem>,
        val totalItemGroup: Int,
        val shippingMethodTitle: String,
        val showAddAddressForShippingOptionsMsg: Boolean = false
    ) : MelteNexItem(2)

    /**
     * The three fields override GiftMessageItem's members, so this row can be used wherever a
     * GiftMessageItem is expected.
     */
    @Keep
    data class GiftMessageAcceleratedItem(
        override val giftMessageHeader: String,
        override val message: String,
        override val buttonText: CharSequence
    ) : MelteNexItem(3), GiftMessageItem

    /**
     * countItems is a preformatted String, not a number, so any pluralisation happens before the
     * row is built.
     */
    @Keep
    data class PickUpLocationAcceleratedItem(
        val storeAddress: String,
        val countItems: String,
        val productImages: List<ThumbnailProduct>,
        val brandStoreName: String
    ) : MelteNexItem(4)

    @Keep
    data class PickUpPersonInfoAcceleratedItem(
        val userName: String,
        val cellphone: String,
        val buttonText: CharSequence
    ) : MelteNexItem(5)

    /**
     * Shares the EmptySectionItemType shape with EmptyShippingItem (15) and EmptyPickupItem (16).
     * All three expose only a title and the add button text.
     */
    @Keep
    data class EmptyPaymentMethodItem(
        override val sectionTitle: String,
        override val buttonText: CharSequence
    ) : MelteNexItem(6), EmptySectionItemType

    /**
     * A section with nothing chosen yet: its title and the add button.
     */
    interface EmptySectionItemType {
        val sectionTitle: String
        val buttonText: CharSequence
    }

    data class EmptyShippingItem(
        override val sectionTitle: String,
        override val buttonText: CharSequence
    ) : MelteNexItem(15), EmptySectionItemType

    data class EmptyPickupItem(
        override val sectionTitle: String,
        override val buttonText: CharSequence
    ) : MelteNexItem(16), EmptySectionItemType

    /**
     * email is nullable, so the row must handle a shopper with no address on file.
     */
    data class ContactInfoAcceleratedItem(
        val email: String?
    ) : MelteNexItem(17)

    /**
     * One shipping group in short form: the selected method's summary and date instead of the
     * list of options.
     */
    data class ShippingProductDetailsCollapsedAcceleratedItem(
        val shippingProductCards: List<ThumbnailProduct>,
        val shippingMethodTitle: String,
        val getItByDate: String?,
        val selectedShippingMethodText: String?,
        val buttonText: CharSequence,
        val showEditButton: Boolean
    ) : MelteNexItem(18)

    /**
     * The abstract members let code read the icon, text, button and notification of any of the
     * three payment variants without knowing which one it holds. Because all three report itemId
     * 7, only the concrete type separates them.
     */
    @Keep
    sealed class PaymentMethodSection : MelteNexItem(7) {
        abstract val creditCardIcon: Int
        abstract val buttonText: CharSequence
        abstract val paymentMethodText: String
        abstract val creditCardNotification: CreditCardNotification?
    }

    /**
     * Standard payment row. It adds an optional savings calculator that defaults to null.
     */
    @Keep
    data class PaymentMethodAcceleratedItem(
        override val creditCardIcon: Int,
        override val paymentMethodText: String,
        override val creditCardNotification: CreditCardNotification? = null,
        override val buttonText: CharSequence,
        val uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem? = null,
        val paymentMethodNotificationVisibility: Int
    ) : PaymentMethodSection()

    /**
     * Variant for card-member-exclusive checkout when no branded card is in use. Its message
     * section may be null.
     */
    @Keep
    data class CardMemberExclusivePaymentWithoutBrandedCardAcceleratedItem(
        override val creditCardIcon: Int,
        override val paymentMethodText: String,
        override val creditCardNotification: CreditCardNotification? = null,
        override val buttonText: CharSequence,
        val noBrandedCardMessageSection: BrandedCardMessageSection?,
        val paymentMethodNotificationVisibility: Int
    ) : PaymentMethodSection()

    /**
     * Variant that can show a branded card message. isCardMemberExclusive is false unless set.
     */
    @Keep
    data class PaymentMethodWithTenderShiftMessageAcceleratedItem(
        override val creditCardIcon: Int,
        override val paymentMethodText: String,
        override val creditCardNotification: CreditCardNotification? = null,
        override val buttonText: CharSequence,
        val brandedCardMessageSection: BrandedCardMessageSection?,
        val isCardMemberExclusive: Boolean = false,
        val paymentMethodNotificationVisibility: Int
    ) : PaymentMethodSection()

    /**
     * Plain value held by the payment variants, not a row itself. cardId defaults to null and
     * brandCardIcon defaults to 0; only message is required.
     */
    @Keep
    data class BrandedCardMessageSection(
        val cardId: String? = null,
        @DrawableRes val brandCardIcon: Int = 0,
        val message: CharSequence
    )

    /**
     * Groups the error styling resources with Spanned text, so the notification text arrives with
     * its spans already applied.
     */
    @Keep
    data class CreditCardNotification(
        @DrawableRes val errorNotificationBackground: Int,
        @ColorRes val errorBackgroundColor: Int,
        @DrawableRes val errorIcon: Int,
        val errorNotificationText: Spanned
    )

    /**
     * buttonText is nullable. The child cards are GiftCardChildAcceleratedItem values from the
     * nested hierarchy below.
     */
    @Keep
    data class GiftCardAcceleratedItem(
        val subText: String,
        val buttonText: CharSequence?,
        val giftCardList: List<GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem>,
        val giftCardListVisibility: Int
    ) : MelteNexItem(10)

    /**
     * Uses the same itemId 10 as GiftCardAcceleratedItem, so the two are distinguishable only by
     * class.
     */
    @Keep
    data class GiftCardCoversTotalPaymentItem(
        val paymentMethodText: String
    ) : MelteNexItem(10)

    /**
     * Counts and money amounts are already formatted Strings. isThereAnyAppliedPromos is the flag
     * to branch on rather than parsing them.
     */
    @Keep
    data class PromoAcceleratedItem(
        val isThereAnyAppliedPromos: Boolean,
        val appliedPromosQuantity: String,
        val totalPromoDiscount: String,
        val totalSavings: String,
        val buttonText: CharSequence
    ): MelteNexItem(11)

    /**
     * Both reward variants report itemId 12 and implement BraleVelContract. The inactive one
     * adds BraleVelDisplay and the active one adds BraleVelState.
     */
    sealed class RewardAcceleratedItem(): MelteNexItem(12),
        BraleVelContract {

        // Here arePointsApplied has no override modifier, while the active item's does. This means
        // BraleVelContract and BraleVelDisplay do not declare that member, but BraleVelState does.
        @Keep
        data class RewardAcceleratedInactiveItem(
            val pointsTotalActive: Int,
            override val remainingBalancePoints: CharSequence,
            override val isRedeemSelectorEnabled: Boolean,
            val arePointsApplied: Boolean,
            override val selectedItemLabel: CharSequence,
            @DrawableRes override val backgroundSelector: Int,
            override val rewardsCheckboxDrawable: Drawable?
        ): RewardAcceleratedItem(), BraleVelContract.BraleVelDisplay

        // Holds an ArrayAdapter alongside amountsList and preselection. Data class equality and
        // copy therefore compare and share that adapter object, and the Drawable, by reference
        // semantics of their own equals. The dialog title, buttons and option layout default to
        // fixed resources.
        @Keep
        data class RewardAcceleratedActiveItem(
            val pointsTotalActive: Int,
            override val remainingBalancePoints: CharSequence,
            val amountsAdapter : ArrayAdapter<PointsConversionItem>,
            override val isRedeemSelectorEnabled: Boolean,
            override val arePointsApplied: Boolean,
            override val preselection: PointsConversionItem,
            override val selectedItemLabel: CharSequence,
            val redeemingPointsText: String,
            val rewardsRedeemRes: Int,
            override val amountsList: List<PointsConversionItem>,
            @StringRes override val titleDialog: Int = R.string.text_checkout_payment_rewards_to_redeem_hint,
            @StringRes override val positiveButtonDialog: Int = R.string.alert_update_button,
            @StringRes override val negativeButtonDialog: Int = R.string.cancel,
            @LayoutRes override val itemPointLayout: Int = R.layout.item_redeem_points_option,
            @DrawableRes override val backgroundSelector: Int,
            val brand: Brand,
            override val rewardsCheckboxDrawable: Drawable?
        ): RewardAcceleratedItem(), BraleVelContract.BraleVelState
    }

    /**
     * Lines that may be absent are nullable and default to null. itemTotal, tax,
     * giftCardDescription and totalCost must always be given.
     */
    @Keep
    data class OrderTotalAcceleratedItem(
        val itemTotalDescription: String,
        val itemTotal: String,
        val savings: String? = null,
        val rewardsValue: String? = null,
        val shippingCost: String? = null,
        val shippingOption: String? = null,
        val lantaViaFee: String? = null,
        val tax: String,
        val subTotal: String? = null,
        val giftCardDescription: String,
        val giftCardAmount: String? = null,
        val totalCost: String,
        val mitaRoState: MitaRoState? = null
    ): MelteNexItem(13)

    /**
     * Extends the plain order total (tag 13) with discount and promo lines. It also adds a flag,
     * false by default, for a processing icon beside the subtotal.
     */
    @Keep
    data class OrderTotalWithSavingsBreakdownAcceleratedItem(
        val itemTotalDescription: String,
        val isSubtotalProcessingIconEnabled: Boolean = false,
        val itemTotal: String,
        val savings: String? = null,
        val discountValue: String? = null,
        val promosDescription: String? = null,
        val promosValue: String? = null,
        val rewardsValue: String? = null,
        val shippingCost: String? = null,
        val shippingOption: String? = null,
        val lantaViaFee: String? = null,
        val tax: String,
        val subTotal: String? = null,
        val giftCardDescription: String,
        val giftCardAmount: String? = null,
        val totalCost: String,
        val mitaRoState: MitaRoState? = null
    ): MelteNexItem(14)

    /**
     * Not a MelteNexItem. It only scopes the shipment option entries held by
     * ShippingProductDetailsAcceleratedItem.
     */
    sealed class ShippingAcceleratedItem {
        /**
         * selected is the only var in this hierarchy. Changing it in place changes this entry's
         * equals and hashCode, and with them those of any row whose list contains it.
         */
        @Keep
        data class ShipmentMethodAcceleratedItem(
            val id: String,
            val typeId: String,
            val price: String,
            val optionName: String,
            val getItByDate: String? = null,
            val name: String,
            var selected: Boolean,
            val signInOrJoinMessage: CharSequence? = null
        ): ShippingAcceleratedItem()
    }

    /**
     * Not a MelteNexItem. It only scopes the card entries listed by GiftCardAcceleratedItem.
     */
    sealed class GiftCardsAcceleratedItem {
        @Keep
        data class GiftCardChildAcceleratedItem(
            val cardId :String,
            @DrawableRes val giftCardIcon: Int,
            val giftCardText: String,
            val discount: String,
            val balance: String
        ): GiftCardsAcceleratedItem()
    }
}
