/*
 * Keeps one shared, nullable slot for each mapper, formatter and provider used across the data,
 * domain, framework and presentation packages, and empties every slot when the injection chain is
 * torn down. The slots live in the companion object, so all instances and subclasses of this class
 * see the same values, and a slot set through one object is visible through any other. Teardown
 * runs through onDestroyInstances, which nulls this layer's slots and then hands control to
 * UseCasesInjection so the parent layer can reset its own state. Each slot starts as null, so code
 * that reads one must handle an empty slot both before its first assignment and after a teardown.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CheckoutPlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CompositePlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.mappers.CartItemDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutAddressBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutCardBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.CompositeCheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.MyBagDataMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.EstShipDateFormatter
import com.valvirex.velmedex.framework.home.browse.shop.favorites.FavoritesDataMapper
import com.valvirex.velmedex.framework.home.shared.account.AccountDataMapper
import com.valvirex.velmedex.presentation.certona.mapper.CertonaRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper.GiftCardListUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.mapper.AcceleratedAddPaymentUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.MelteNexUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.DeliveryUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.ordersummaryvariations.CheckoutOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.BagTypeParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.CheckoutAnalyticsDetailMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.EmptyCartRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.FavoritesRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.BannerUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.EstShipDateMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.MyBagNorthStarProductCardUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.ordersummaryvariations.MyBagOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutPlaceOrderParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutUiAddressMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.checkout.CheckoutOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaComposeVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaXMLVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.CheckoutPreviewUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.CheckoutPreviewGuestUiMapperInterface
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.EmailDataFieldUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaExtraMerchantDataMapper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.BillingInfoCheckoutCardMapper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.FormAddressCheckoutAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.LoyaltyHubUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.AccountLoyaltyUiStatesMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.BrandBackgroundProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.CustomerInfoBannerMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.LevelUpToCardMemberUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.MembershipBenefitsUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.DonationsRedemptionUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.mapper.MarketplaceUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.BirthdayOfferSheetUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.BounceBackOffersUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.BrandExclusivesUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.ChooseYourOwnSaleSheetUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.MemberPerksHelper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.MemberPerksUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.LoyaltyTierTrackerUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipTrackPointsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.EditAccountMapper
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.AccountRedesignUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider
import com.valvirex.velmedex.presentation.home.shared.mapper.CartItemParcelableMapper

/**
 * Being abstract, this class is never created directly. On top of UseCasesInjection it adds only
 * the mapper slots and their teardown.
 */
abstract class MappersInjection : UseCasesInjection() {
    /**
     * Fields here act as statics: one copy exists per loaded class, not per instance. Two objects
     * of different subclass types share every slot, and a teardown through either one empties them
     * for both.
     */
    companion object {
        /**
         * Most slots are private. Only this class body and its companion can read or replace them;
         * subclasses cannot reach them directly.
         */
        private var _acceleratedAddPaymentUIMapper: AcceleratedAddPaymentUIMapper? = null
        /**
         * Unlike most slots, this one is internal, so any code in the same module can read or
         * overwrite it directly without going through this class. Such writes are still undone by
         * onDestroyInstances.
         */
        internal var _melteNexUiMapper: MelteNexUiMapper? = null
        private var _accountDataMapper: AccountDataMapper? = null
        private var _accountLoyaltyUiStatesMapper: AccountLoyaltyUiStatesMapper? = null
        /**
         * Also internal, with the same module-wide access as the accelerated review slot. A value
         * set from outside is dropped at the next teardown like any other.
         */
        internal var _accountRedesignUiMapper: AccountRedesignUiMapper? = null
        private var _bagTypeParcelableMapper: BagTypeParcelableMapper? = null
        private var _bannerUIMapper: BannerUIMapper? = null
        private var _barclaysUiMapper: BarclaysCardUiMapper? = null
        private var _billingInfoCheckoutCardMapper: BillingInfoCheckoutCardMapper? = null
        private var _birthdayOfferSheetUIMapper: BirthdayOfferSheetUIMapper? = null
        private var _bounceBackOffersUIMapper: BounceBackOffersUIMapper? = null
        private var _brandBackgroundProvider: BrandBackgroundProvider? = null
        private var _brandExclusivesUIMapper: BrandExclusivesUIMapper? = null
        private var _cartItemDataMapper: CartItemDataMapper? = null
        private var _cartItemMapper: CartItemMapper? = null
        private var _cartItemParcelableMapper: CartItemParcelableMapper? = null
        /**
         * The Compose and XML order-confirmation Certona variants each get their own slot, so
         * filling one does not fill the other. Both are emptied together at teardown.
         */
        private var _certonaComposeVersionOrderConfirmation: CertonaComposeVersionOrderConfirmation? = null
        private var _certonaMapper: CertonaRecommendationsUIMapper? = null
        private var _certonaXMLVersionOrderConfirmation: CertonaXMLVersionOrderConfirmation? = null
        private var _checkoutAddressBodyMapper: CheckoutAddressBodyMapper? = null
        private var _checkoutAnalyticsDetailMapper: CheckoutAnalyticsDetailMapper? = null
        private var _checkoutCardBodyMapper: CheckoutCardBodyMapper? = null
        private var _checkoutDataMapper: CheckoutDataMapper? = null
        private var _checkoutOrderConfirmationUiMapper: CheckoutOrderConfirmationUiMapper? = null
        private var _checkoutOrderSummaryUiMapperWithSavingsBreakdown: CheckoutOrderSummaryUiMapperWithSavingsBreakdown? = null
        private var _checkoutParcelableMapper: CheckoutParcelableMapper? = null
        private var _checkoutPlaceOrderMapper: CheckoutPlaceOrderMapper? = null
        private var _checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper? = null
        /**
         * The slot is typed by CheckoutPreviewGuestUiMapperInterface rather than by a concrete
         * mapper class. Readers of the slot receive whatever object of that type was stored here.
         */
        private var _checkoutPreviewGuestUiMapper: CheckoutPreviewGuestUiMapperInterface? = null
        private var _checkoutPreviewUiMapper: CheckoutPreviewUiMapper? = null
        private var _checkoutUiAddressMapper: CheckoutUiAddressMapper? = null
        private var _chooseYourOwnSaleSheetUIMapper: ChooseYourOwnSaleSheetUIMapper? = null
        /**
         * The composite checkout data mapper has a slot separate from the plain CheckoutDataMapper
         * one, and the two place-order mappers below follow the same pattern. Teardown has to null
         * both members of each pair, and it does.
         */
        private var _compositeCheckoutDataMapper: CompositeCheckoutDataMapper? = null
        private var _compositePlaceOrderMapper: CompositePlaceOrderMapper? = null
        private var _customerInfoBannerMapper: CustomerInfoBannerMapper? = null
        private var _deliveryUiMapper: DeliveryUiMapper? = null
        private var _donationsRedemptionUiMapper: DonationsRedemptionUiMapper? = null
        private var _editAccountMapper: EditAccountMapper? = null
        private var _emailDataFieldUiMapper: EmailDataFieldUiMapper? = null
        private var _emptyCartRecommendationsUIMapper: EmptyCartRecommendationsUIMapper? = null
        /**
         * The estimated-ship-date formatter comes from the domain cart mapper package, while the
         * date mapper below comes from the presentation bag package. They are separate slots with
         * the same nullable lifecycle.
         */
        private var _estShipDateFormatter: EstShipDateFormatter? = null
        private var _estShipDateMapper: EstShipDateMapper? = null
        private var _favoritesDataMapper: FavoritesDataMapper? = null
        private var _favoritesRecommendationsUIMapper: FavoritesRecommendationsUIMapper? = null
        private var _formAddressCheckoutMapper: FormAddressCheckoutAddressMapper? = null
        private var _formAddressMapper: FormAddressMapper? = null
        private var _gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider? = null
        private var _giftCardListUiMapper: GiftCardListUiMapper? = null
        private var _klarnaExtraMerchantDataMapper: KlarnaExtraMerchantDataMapper? = null
        private var _levelUpToCardMemberUiMapper: LevelUpToCardMemberUIMapper? = null
        private var _loyaltyHubUiMapper: LoyaltyHubUiMapper? = null
        private var _loyaltyTierTrackerUiMapper: LoyaltyTierTrackerUiMapper? = null
        private var _marketplaceUiMapper: MarketplaceUiMapper? = null
        private var _memberPerksHelper: MemberPerksHelper? = null
        private var _memberPerksUiMapper: MemberPerksUiMapper? = null
        private var _membershipBenefitsUIMapper: MembershipBenefitsUIMapper? = null
        private var _membershipTrackPointsUiMapper: MembershipTrackPointsUiMapper? = null
        private var _membershipUiMapper: MembershipUiMapper? = null
        private var _myBagDataMapper: MyBagDataMapper? = null
        private var _myBagNorthStarProductCardUIMapper: MyBagNorthStarProductCardUIMapper? = null
        /**
         * Every slot declared in this companion has a matching null assignment in
         * onDestroyInstances. A new slot added here needs one too, or its instance outlives each
         * teardown.
         */
        private var _myBagOrderSummaryUiMapperWithSavingsBreakdown: MyBagOrderSummaryUiMapperWithSavingsBreakdown? = null
    }

    /**
     * Overrides the parent's teardown hook by resetting slots to null rather than calling any
     * method on the held objects. Nothing is closed or released beyond dropping the reference,
     * after which the garbage collector may reclaim an object that nothing else still holds.
     * Calling it twice does nothing extra, since assigning null to an empty slot changes nothing.
     */
    override fun onDestroyInstances() {
        // The assignments do not depend on each other, so their order carries no meaning. A new
        // reset line can go anywhere before the super call.
        _accountDataMapper = null
        _accountRedesignUiMapper = null
        _bagTypeParcelableMapper = null
        _bannerUIMapper = null
        _barclaysUiMapper = null
        _cartItemDataMapper = null
        _cartItemMapper = null
        _cartItemParcelableMapper = null
        _checkoutAddressBodyMapper = null
        _checkoutAnalyticsDetailMapper = null
        _checkoutCardBodyMapper = null
        _checkoutDataMapper = null
        _compositeCheckoutDataMapper = null
        _checkoutParcelableMapper = null
        _checkoutPlaceOrderParcelableMapper = null
        _editAccountMapper = null
        _emptyCartRecommendationsUIMapper = null
        _favoritesDataMapper = null
        _favoritesRecommendationsUIMapper = null
        _formAddressMapper = null
        _formAddressCheckoutMapper = null
        _myBagDataMapper = null
        _myBagNorthStarProductCardUIMapper = null
        _myBagUiMapperMessageProvider = null
        _myBagUiMapperNorthStar = null
        _myBagUiMapperTenderShiftOrderSummaryNorthStar = null
        _myBagUiMapperTenderShiftRewardsNorthStar = null
        _myBagOrderSummaryUiMapperWithSavingsBreakdown = null
        _myOrderDetailsDataMapper = null
        _myOrderDetailsItemParcelableMapper = null
        _myOrderDetailsParcelableMapper = null
        _myOrderTrackingDataMapper = null
        _myOrderTrackingParcelableMapper = null
        // The order-confirmation mapper and both Certona variants are reset next to each other, so
        // none of the order-confirmation mappers held in this companion keep an instance past the
        // teardown.
        _checkoutOrderConfirmationUiMapper = null
        _placeOrderConfirmationUiMapper = null
        _certonaComposeVersionOrderConfirmation = null
        _certonaXMLVersionOrderConfirmation = null
        _openBarclaysFlowMapper = null
        _estShipDateFormatter = null
        _estShipDateMapper = null
        _outOfStockItemMapper = null
        _pointsConversionMapper = null
        _priceRangeMapper = null
        _productCardMenuOptionsUIMapper = null
        _productCardSavingsPopupUiMapper = null
        _productNotificationCardmemberExclusiveUiMapper = null
        _productNotificationNorthStarUiMapper = null
        _productNotificationsOutOfStockUiMapper = null
        _productNotificationsWithDecorationItemUiMapper = null
        _renneMexDataMapper = null
        _productTypeMapperHelper = null
        _promoRewardsUiMapper = null
        _promotionDescriptionUIMapper = null
        _redeemingStatusMessageUiMapper = null
        _sharedCartDataUiMapper = null
        _shippingAddressDataMapper = null
        _shippingBannerTextMapper = null
        _simpleStoreInfoParcelableMapper = null
        _storeDTOMapper = null
        _tenderShiftMessageUiMapper = null
        _thumbnailProductsMapper = null
        _vaultEntryDataMapper = null
        // The accelerated-checkout review slots are cleared here, including the internal one that
        // outside code may have set. Being internal does not exempt a slot from teardown.
        _checkoutOrderSummaryUiMapperWithSavingsBreakdown = null
        _melteNexUiMapper = null
        _deliveryUiMapper = null
        _payPalPaymentUiMapper = null
        _reviewPlaceOrderUIMapper = null
        // Both place-order mappers, plain and composite, are emptied side by side, matching their
        // paired slots in the companion.
        _checkoutPlaceOrderMapper = null
        _compositePlaceOrderMapper = null
        _placeOrderProductAnalyticsMapper = null
        _placeOrderDiscountsMapper = null
        _placeOrderFulfillmentDetailsMapper = null
        _placeOrderBillingInfoMapper = null
        _placeOrderSummaryMapper = null
        _upsMessageUiMapper = null
        _storeUiMapper = null
        _certonaMapper = null
        _purchaseHistoryMapper = null
        _thirdPartyPaymentsErrorsUiMapper = null
        _validationHelper = null
        _emailDataFieldUiMapper = null
        _signInJoinSegmentsUiMapper = null
        // The guest preview slot is cleared the same way whatever object of
        // CheckoutPreviewGuestUiMapperInterface was stored in it. The reset does not depend on the
        // stored implementation.
        _checkoutPreviewGuestUiMapper = null
        _checkoutPreviewUiMapper = null
        _klarnaExtraMerchantDataMapper = null
        _marketplaceUiMapper = null
        _rewardRedemptionUiMapper = null
        _membershipUiMapper = null
        _membershipBenefitsUIMapper = null
        _membershipTrackPointsUiMapper = null
        _customerInfoBannerMapper = null
        _levelUpToCardMemberUiMapper = null
        _brandExclusivesUIMapper = null
        _gapIncCardOfferingDetailsProvider = null
        _loyaltyTierTrackerUiMapper = null
        _tierProgressItemsUiMapper = null
        // The accelerated add-payment mapper and the checkout address and card mappers are reset
        // here, after the checkout preview ones. As with every other line, moving them elsewhere
        // before the super call changes nothing.
        _acceleratedAddPaymentUIMapper = null
        _checkoutUiAddressMapper = null
        _billingInfoCheckoutCardMapper = null
        _paymentMethodSelectorUIMapper = null
        _paymentMethodCardSelectorUIMapper = null
        _paymentMethodItemCheckedFormatter = null
        _paymentMethodVendorSelectorUIMapper = null
        _paymentMethodExpandCollapseSelectorUIMapper = null
        _upsInformationMapper = null
        _giftCardListUiMapper = null
        _loyaltyHubUiMapper = null
        _accountLoyaltyUiStatesMapper = null
        _memberPerksUiMapper = null
        _birthdayOfferSheetUIMapper = null
        _chooseYourOwnSaleSheetUIMapper = null
        _bounceBackOffersUIMapper = null
        _otherBenefitsUiMapper = null
        _payPalDataMapper = null
        _payPalPostalAddressMapper = null
        _payPalMyBagUiMapper = null
        _donationsRedemptionUiMapper = null
        _rfc822DateTimeFormatter = null
        // The loyalty brand background provider and the member-perks helper are the last slots of
        // this layer to be reset.
        _brandBackgroundProvider = null
        _memberPerksHelper = null
        // This call runs last, so the parent's own teardown still happens once this layer's slots
        // are empty. Because this override replaces the inherited method, leaving the call out
        // would stop UseCasesInjection, and any class above it, from resetting their state.
        super.onDestroyInstances()
    }
}
