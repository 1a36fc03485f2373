/*
 * Keeps one shared registry of mapper, formatter and provider objects for the bag, checkout,
 * place-order, order history, account and loyalty screens, exposed as read-only properties on the
 * companion object. Each entry pairs a private lateinit backing field with a public getter that
 * reads the field on every call, so callers always see whatever instance was last assigned. The
 * fields are private to the companion, so only code inside MappersInjection or its companion can
 * assign them; subclasses and outside callers can only read. Each field must be assigned before
 * its getter is first read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CheckoutPlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CompositePlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderBillingInfoMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderDiscountsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderFulfillmentDetailsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderProductAnalyticsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderSummaryMapper
import com.valvirex.velmedex.data.home.buy.mappers.CartItemDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderDetailsDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderTrackingDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutAddressBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutCardBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.CompositeCheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.MyBagDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.PayPalDataMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.EstShipDateFormatter
import com.valvirex.velmedex.domain.home.buy.cart.mapper.OutOfStockItemMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.FavoritesDataMapper
import com.valvirex.velmedex.framework.home.shared.account.AccountDataMapper
import com.valvirex.velmedex.presentation.certona.mapper.CertonaRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper.GiftCardListUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.mapper.AcceleratedAddPaymentUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodCardSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodExpandCollapseSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodVendorSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.MelteNexUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.DeliveryUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.ordersummaryvariations.CheckoutOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.mapper.CheckoutPreviewCartCheckoutMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.BagTypeParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.CheckoutAnalyticsDetailMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.EmptyCartRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.FavoritesRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.PayPalPostalAddressMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalMyBagUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalPaymentUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.BannerUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.EstShipDateMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.MyBagNorthStarProductCardUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProvider
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.MyBagUiMapperNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.ordersummaryvariations.MyBagOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftOrderSummaryNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftRewardsNorthStar
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutPlaceOrderParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutUiAddressMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.checkout.CheckoutOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.placeorder.PlaceOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaComposeVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaXMLVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.CheckoutPreviewUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.CheckoutPreviewGuestUiMapperInterface
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.EmailDataFieldUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaExtraMerchantDataMapper
import com.valvirex.velmedex.presentation.home.buy.common.helper.PaymentMethodItemCheckedFormatter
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
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.OtherBenefitsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.LoyaltyTierTrackerUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipTrackPointsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.EditAccountMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsItemParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.mapper.MyOrderTrackingParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.AccountRedesignUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider
import com.valvirex.velmedex.presentation.home.shared.mapper.CartItemParcelableMapper

/**
 * Turns off the IDE inspection that suggests replacing object literals with lambdas, for the whole
 * class including its companion.
 */
@Suppress("ObjectLiteralToLambda")
abstract class MappersInjection : UseCasesInjection() {

    /**
     * The name MappersInject only changes how Java code reaches the companion
     * (MappersInjection.MappersInject). Kotlin callers read the properties straight off
     * MappersInjection. There is one companion per loaded class, so each mapper here acts as an
     * application-wide singleton.
     */
    companion object MappersInject {

        //region BTV Mapper
        private lateinit var _barclaysUiMapper: BarclaysCardUiMapper
        /**
         * This is the pattern every entry follows. The getter has no explicit type, so Kotlin
         * infers BarclaysCardUiMapper from the backing field. It returns a non-null value, or
         * throws if the field was never assigned, and it never builds one on demand.
         */
        val barclaysUiMapper get() = _barclaysUiMapper
        private lateinit var _openBarclaysFlowMapper: OpenBarclaysFlowMapper
        /**
         * Same shape as above: a read of this getter before assignment fails at the call site
         * rather than here, because lateinit defers the check to the first access.
         */
        val openBarclaysFlowMapper get() = _openBarclaysFlowMapper
        //endregion

        // region Account Mapper
        private lateinit var _formAddressMapper: FormAddressMapper
        /**
         * Splitting a private field from a public getter is what makes the mapper read-only to the
         * outside. Callers cannot swap in their own instance; only the companion's own code can
         * replace it.
         */
        val formAddressMapper get() = _formAddressMapper
        private lateinit var _accountDataMapper: AccountDataMapper
        /**
         * This type comes from the framework package, while its neighbours come from the data and
         * presentation packages. The registry therefore serves several layers from a single place.
         */
        val accountDataMapper get() = _accountDataMapper
        private lateinit var _myOrderDetailsDataMapper: MyOrderDetailsDataMapper
        /**
         * The data-level order-details mapper is held apart from the parcelable mappers below. The
         * getter does no construction, so any order in which these must be built is up to the code
         * that assigns them.
         */
        val myOrderDetailsDataMapper get() = _myOrderDetailsDataMapper
        private lateinit var _editAccountMapper: EditAccountMapper
        /**
         * Read through the getter on each call, so a caller that keeps the returned reference will
         * not notice a later reassignment of the backing field.
         */
        val editAccountMapper get() = _editAccountMapper
        private lateinit var _myOrderDetailsItemParcelableMapper: MyOrderDetailsItemParcelableMapper
        /**
         * Item-level and whole-order parcelable mappers are two separate fields, so each can be
         * assigned or replaced independently of the other.
         */
        val myOrderDetailsItemParcelableMapper get() = _myOrderDetailsItemParcelableMapper
        private lateinit var _myOrderDetailsParcelableMapper: MyOrderDetailsParcelableMapper
        val myOrderDetailsParcelableMapper get() = _myOrderDetailsParcelableMapper
        //endregion

        // region Checkout Mapper
        private lateinit var _formAddressCheckoutMapper: FormAddressCheckoutAddressMapper
        /**
         * Typed as FormAddressCheckoutAddressMapper from the common buy package, so every screen
         * that asks for it gets the same shared instance.
         */
        val formAddressCheckoutMapper get() = _formAddressCheckoutMapper
        private lateinit var _billingInfoCheckoutCardMapper: BillingInfoCheckoutCardMapper
        val billingInfoCheckoutCardMapper get() = _billingInfoCheckoutCardMapper
        private lateinit var _paymentMethodItemCheckedFormatter: PaymentMethodItemCheckedFormatter
        /**
         * A formatter, not a mapper, kept in the same registry. Like the rest, it must be assigned
         * before the first read.
         */
        val paymentMethodItemCheckedFormatter get() = _paymentMethodItemCheckedFormatter
        private lateinit var _cartItemParcelableMapper: CartItemParcelableMapper
        /**
         * Comes from the shared presentation package and is handed out unchanged to every reader;
         * there is no per-screen copy.
         */
        val cartItemParcelableMapper get() = _cartItemParcelableMapper
        private lateinit var _myBagDataMapper: MyBagDataMapper
        val myBagDataMapper get() = _myBagDataMapper
        private lateinit var _checkoutDataMapper: CheckoutDataMapper
        /**
         * The checkout data mapper, the wallet-provider data mapper and the composite mapper below
         * are independent fields. Nothing here ties them together or checks that they agree.
         */
        val checkoutDataMapper get() = _checkoutDataMapper
        private lateinit var _payPalDataMapper: PayPalDataMapper
        val payPalDataMapper get() = _payPalDataMapper
        private lateinit var _compositeCheckoutDataMapper: CompositeCheckoutDataMapper
        /**
         * Holding the composite beside its possible parts does not make the getter assemble
         * anything. It only returns the instance that was assigned to
         * _compositeCheckoutDataMapper.
         */
        val compositeCheckoutDataMapper get() = _compositeCheckoutDataMapper
        private lateinit var _checkoutAddressBodyMapper: CheckoutAddressBodyMapper
        val checkoutAddressBodyMapper get() = _checkoutAddressBodyMapper
        private lateinit var _checkoutCardBodyMapper: CheckoutCardBodyMapper
        /**
         * The address-body and card-body mappers are separate lateinit fields, so a missing
         * assignment of one does not affect reads of the other.
         */
        val checkoutCardBodyMapper get() = _checkoutCardBodyMapper
        private lateinit var _checkoutUiAddressMapper: CheckoutUiAddressMapper
        /**
         * Like every getter here, this one re-reads its backing field on each access and does no
         * caching of its own.
         */
        val checkoutUiAddressMapper get() = _checkoutUiAddressMapper
        private lateinit var _payPalPostalAddressMapper: PayPalPostalAddressMapper
        val payPalPostalAddressMapper get() = _payPalPostalAddressMapper
        private lateinit var _favoritesDataMapper: FavoritesDataMapper
        /**
         * FavoritesDataMapper comes from the framework browse package, even though it is listed in
         * the checkout region. Its position in the companion has no effect on how it is read.
         */
        val favoritesDataMapper get() = _favoritesDataMapper
        private lateinit var _paymentMethodCardSelectorUIMapper: PaymentMethodCardSelectorUIMapper
        val paymentMethodCardSelectorUIMapper get() = _paymentMethodCardSelectorUIMapper
        private lateinit var _paymentMethodVendorSelectorUIMapper: PaymentMethodVendorSelectorUIMapper
        /**
         * The card, vendor and general selector mappers are three distinct fields, each with its
         * own lateinit check on first read.
         */
        val paymentMethodVendorSelectorUIMapper get() = _paymentMethodVendorSelectorUIMapper
        private lateinit var _checkoutParcelableMapper: CheckoutParcelableMapper
        val checkoutParcelableMapper get() = _checkoutParcelableMapper
        private lateinit var _checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper
        /**
         * The place-order parcelable mapper is held apart from the checkout parcelable mapper
         * above, so one can be read while the other is still unassigned.
         */
        val checkoutPlaceOrderParcelableMapper get() = _checkoutPlaceOrderParcelableMapper
        private lateinit var _paymentMethodSelectorUIMapper: PaymentMethodSelectorUIMapper
        val paymentMethodSelectorUIMapper get() = _paymentMethodSelectorUIMapper
        private lateinit var _outOfStockItemMapper: OutOfStockItemMapper
        /**
         * A domain-layer cart mapper listed among presentation mappers. The registry makes no
         * layer distinction when it hands instances out.
         */
        val outOfStockItemMapper get() = _outOfStockItemMapper
        private lateinit var _payPalMyBagUiMapper: PayPalMyBagUiMapperImpl
        /**
         * Typed as the concrete PayPalMyBagUiMapperImpl, not an interface. Callers see every
         * public member of that class, and no other implementation can be stored here without
         * changing this type.
         */
        val payPalMyBagUiMapper get() = _payPalMyBagUiMapper
        private lateinit var _payPalPaymentUiMapper: PayPalPaymentUiMapperImpl
        /**
         * Also typed as a concrete Impl class, with the same consequence: the field accepts only
         * that class or its subclasses.
         */
        val payPalPaymentUiMapper get() = _payPalPaymentUiMapper
        //endregion

        // region Checkout Place Order
        private lateinit var _checkoutPlaceOrderMapper: CheckoutPlaceOrderMapper
        /**
         * The top-level place-order mapper and the composite and section mappers after it are
         * separate fields. Any wiring between them happens where they are assigned, not in these
         * getters.
         */
        val checkoutPlaceOrderMapper get() = _checkoutPlaceOrderMapper
        private lateinit var _compositePlaceOrderMapper: CompositePlaceOrderMapper
        /**
         * Returns the assigned composite instance as is. The section mappers listed next are not
         * reachable through it from here.
         */
        val compositePlaceOrderMapper get() = _compositePlaceOrderMapper
        private lateinit var _placeOrderBillingInfoMapper: PlaceOrderBillingInfoMapper
        val placeOrderBillingInfoMapper get() = _placeOrderBillingInfoMapper
        private lateinit var _placeOrderProductAnalyticsMapper: PlaceOrderProductAnalyticsMapper
        /**
         * The analytics, discounts, fulfillment-details and summary mappers each get their own
         * lateinit check. A read of one succeeds even while another is unassigned.
         */
        val placeOrderProductAnalyticsMapper get() = _placeOrderProductAnalyticsMapper
        private lateinit var _placeOrderDiscountsMapper: PlaceOrderDiscountsMapper
        val placeOrderDiscountsMapper get() = _placeOrderDiscountsMapper
        private lateinit var _placeOrderFulfillmentDetailsMapper: PlaceOrderFulfillmentDetailsMapper
        val placeOrderFulfillmentDetailsMapper get() = _placeOrderFulfillmentDetailsMapper
        private lateinit var _placeOrderSummaryMapper: PlaceOrderSummaryMapper
        /**
         * Last of the place-order group. Its getter, like the others, has an inferred type taken
         * from PlaceOrderSummaryMapper.
         */
        val placeOrderSummaryMapper get() = _placeOrderSummaryMapper
        //endregion

        // region My orders Mapper
        private lateinit var _myOrderTrackingDataMapper: MyOrderTrackingDataMapper
        /**
         * The tracking data mapper and the tracking parcelable mapper are held as a pair but
         * assigned independently.
         */
        val myOrderTrackingDataMapper get() = _myOrderTrackingDataMapper
        private lateinit var _myOrderTrackingParcelableMapper: MyOrderTrackingParcelableMapper
        val myOrderTrackingParcelableMapper get() = _myOrderTrackingParcelableMapper
        //endregion

        //region Cart Mapper
        private lateinit var _cartItemMapper: CartItemMapper
        /**
         * A domain-layer cart item mapper. Its getter hands the same instance to every reader for
         * the life of the process unless the field is reassigned.
         */
        val cartItemMapper get() = _cartItemMapper
        private lateinit var _estShipDateFormatter: EstShipDateFormatter
        /**
         * A formatter from the domain cart package, held separately from the presentation-level
         * EstShipDateMapper further down. The two are different types and different fields.
         */
        val estShipDateFormatter get() = _estShipDateFormatter
        private lateinit var _cartItemDataMapper: CartItemDataMapper
        /**
         * The data-layer cart item mapper sits beside the domain CartItemMapper above. Both are
         * reachable at once, and neither getter refers to the other.
         */
        val cartItemDataMapper get() = _cartItemDataMapper
        //endregion

        // region AUTOAPPLY CHECKOUT PREVIEW Mapper
        private lateinit var _checkoutPreviewCartCheckoutMapper: CheckoutPreviewCartCheckoutMapper
        /**
         * The only entry in its region. It follows the same rule: it throws on read if never
         * assigned.
         */
        val checkoutPreviewCartCheckoutMapper get() = _checkoutPreviewCartCheckoutMapper
        //endregion

        //region BAG NORTH STAR Mapper
        private lateinit var _myBagUiMapperNorthStar: MyBagUiMapperNorthStar
        /**
         * The main bag mapper and the variant mappers after it are separate instances. Nothing
         * here picks between them; each getter simply returns its own field.
         */
        val myBagUiMapperNorthStar get() = _myBagUiMapperNorthStar
        private lateinit var _myBagOrderSummaryUiMapperWithSavingsBreakdown: MyBagOrderSummaryUiMapperWithSavingsBreakdown
        /**
         * The savings-breakdown order summary variant for the bag. The matching checkout variant
         * is held in its own field further down.
         */
        val myBagOrderSummaryUiMapperWithSavingsBreakdown get() = _myBagOrderSummaryUiMapperWithSavingsBreakdown
        private lateinit var _myBagUiMapperTenderShiftRewardsNorthStar: MyBagUiMapperTenderShiftRewardsNorthStar
        val myBagUiMapperTenderShiftRewardsNorthStar get() = _myBagUiMapperTenderShiftRewardsNorthStar
        /**
         * The declared type wraps onto the next line and a blank line follows. Neither changes the
         * property, which pairs with the getter after the gap.
         */
        private lateinit var _myBagUiMapperTenderShiftOrderSummaryNorthStar:
            MyBagUiMapperTenderShiftOrderSummaryNorthStar

        val myBagUiMapperTenderShiftOrderSummaryNorthStar get() = _myBagUiMapperTenderShiftOrderSummaryNorthStar
        private lateinit var _checkoutOrderSummaryUiMapperWithSavingsBreakdown:
            CheckoutOrderSummaryUiMapperWithSavingsBreakdown

        /**
         * The checkout savings-breakdown variant, declared among the bag mappers. Where a field is
         * declared inside the companion does not change how its getter behaves.
         */
        val checkoutOrderSummaryUiMapperWithSavingsBreakdown get() = _checkoutOrderSummaryUiMapperWithSavingsBreakdown
        private lateinit var _myBagNorthStarProductCardUIMapper: MyBagNorthStarProductCardUIMapper
        val myBagNorthStarProductCardUIMapper get() = _myBagNorthStarProductCardUIMapper
        private lateinit var _myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider
        /**
         * A message provider rather than a mapper, shared through the same read-only getter
         * pattern.
         */
        val myBagUiMapperMessageProvider get() = _myBagUiMapperMessageProvider
        private lateinit var _checkoutPreviewUiMapper: CheckoutPreviewUiMapper
        /**
         * The backing fields for the checkout preview and estimated ship date mappers are declared
         * here, but their getters come a few lines later. Order does not matter, because each
         * getter reads its field only when called.
         */
        private lateinit var _estShipDateMapper: EstShipDateMapper
        private lateinit var _bannerUIMapper: BannerUIMapper
        val bannerUIMapper get() = _bannerUIMapper
        private lateinit var _gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider
        /**
         * A provider kept in the bag region. Its type comes from the wallet rewards package,
         * showing that the regions group entries loosely rather than by package.
         */
        val gapIncCardOfferingDetailsProvider get() = _gapIncCardOfferingDetailsProvider
        val checkoutPreviewUiMapper get() = _checkoutPreviewUiMapper
        /**
         * The getter for the field declared above. Being declared apart from its field changes
         * nothing about the lateinit check.
         */
        val estShipDateMapper get() = _estShipDateMapper
        private lateinit var _chooseYourOwnSaleSheetUIMapper: ChooseYourOwnSaleSheetUIMapper
        val chooseYourOwnSaleSheetUIMapper get() = _chooseYourOwnSaleSheetUIMapper
        private lateinit var _checkoutPreviewGuestUiMapper: CheckoutPreviewGuestUiMapperInterface
        /**
         * The field is typed by the interface CheckoutPreviewGuestUiMapperInterface. Any
         * implementation can be assigned, and readers see only the interface's members.
         */
        val checkoutPreviewGuestUiMapper get() = _checkoutPreviewGuestUiMapper
        //endregion

        // region ACCELERATED CHECKOUT Mapper
        private lateinit var _checkoutOrderConfirmationUiMapper: CheckoutOrderConfirmationUiMapper
        /**
         * The checkout and place-order confirmation mappers are separate fields, so either can be
         * read without the other being assigned.
         */
        val checkoutOrderConfirmationUiMapper get() = _checkoutOrderConfirmationUiMapper
        private lateinit var _placeOrderConfirmationUiMapper: PlaceOrderConfirmationUiMapper
        val placeOrderConfirmationUiMapper get() = _placeOrderConfirmationUiMapper
        //endregion

        // region PAYMENT IN ACCELERATED CHECKOUT Mapper
        private lateinit var _paymentMethodExpandCollapseSelectorUIMapper: PaymentMethodExpandCollapseSelectorUIMapper
        /**
         * Part of the payment group. Each selector-style mapper here is its own singleton with its
         * own uninitialized-access check.
         */
        val paymentMethodExpandCollapseSelectorUIMapper get() = _paymentMethodExpandCollapseSelectorUIMapper
        private lateinit var _acceleratedAddPaymentUIMapper: AcceleratedAddPaymentUIMapper
        val acceleratedAddPaymentUIMapper get() = _acceleratedAddPaymentUIMapper
        private lateinit var _emailDataFieldUiMapper: EmailDataFieldUiMapper
        /**
         * EmailDataFieldUiMapper comes from the guest checkout preview package but is grouped with
         * payment mappers. Grouping does not affect access.
         */
        val emailDataFieldUiMapper get() = _emailDataFieldUiMapper
        private lateinit var _klarnaExtraMerchantDataMapper: KlarnaExtraMerchantDataMapper
        private lateinit var _giftCardListUiMapper: GiftCardListUiMapper
        val giftCardListUiMapper get() = _giftCardListUiMapper
        /**
         * The getter for the merchant-data mapper declared two lines up. The gift card entry sits
         * between the two without affecting either.
         */
        val klarnaExtraMerchantDataMapper get() = _klarnaExtraMerchantDataMapper
        //endregion

        // region REVIEW IN ACCELERATED CHECKOUT Mapper
        private lateinit var _melteNexUiMapper: MelteNexUiMapper
        /**
         * The review-screen mapper and the delivery mapper are independent fields. Nothing here
         * makes one reachable through the other.
         */
        val melteNexUiMapper get() = _melteNexUiMapper
        private lateinit var _deliveryUiMapper: DeliveryUiMapper
        val deliveryUiMapper get() = _deliveryUiMapper
        //endregion

        //Loyalty Offers
        private lateinit var _accountLoyaltyUiStatesMapper: AccountLoyaltyUiStatesMapper
        val accountLoyaltyUiStatesMapper get() = _accountLoyaltyUiStatesMapper
        private lateinit var _customerInfoBannerMapper: CustomerInfoBannerMapper
        /**
         * Like every loyalty entry, this is read-only outside the companion, and reading it before
         * assignment throws.
         */
        val customerInfoBannerMapper get() = _customerInfoBannerMapper
        private lateinit var _membershipBenefitsUIMapper: MembershipBenefitsUIMapper
        val membershipBenefitsUIMapper get() = _membershipBenefitsUIMapper
        private lateinit var _membershipTrackPointsUiMapper: MembershipTrackPointsUiMapper
        private lateinit var _loyaltyHubUiMapper: LoyaltyHubUiMapper
        /**
         * This getter and the next read fields declared just above them in a different order. Each
         * still returns only its own backing field.
         */
        val membershipTrackPointsUiMapper get() = _membershipTrackPointsUiMapper
        val loyaltyHubUiMapper get() = _loyaltyHubUiMapper
        private lateinit var _marketplaceUiMapper: MarketplaceUiMapper
        val marketplaceUiMapper get() = _marketplaceUiMapper
        private lateinit var _donationsRedemptionUiMapper: DonationsRedemptionUiMapper
        /**
         * A single shared instance for donations redemption, held apart from the marketplace
         * mapper although the two are neighbours.
         */
        val donationsRedemptionUiMapper get() = _donationsRedemptionUiMapper
        private lateinit var _membershipUiMapper: MembershipUiMapper
        private lateinit var _loyaltyTierTrackerUiMapper: LoyaltyTierTrackerUiMapper
        val loyaltyTierTrackerUiMapper get() = _loyaltyTierTrackerUiMapper
        /**
         * The getter for the membership field declared above the tier tracker field. The
         * interleaving of declarations has no runtime effect.
         */
        val membershipUiMapper get() = _membershipUiMapper
        private lateinit var _memberPerksUiMapper: MemberPerksUiMapper
        val memberPerksUiMapper get() = _memberPerksUiMapper
        private lateinit var _otherBenefitsUiMapper: OtherBenefitsUiMapper
        val otherBenefitsUiMapper get() = _otherBenefitsUiMapper
        private lateinit var _memberPerksHelper: MemberPerksHelper
        /**
         * A helper kept alongside the member perks mappers. It is held and exposed exactly like a
         * mapper.
         */
        val memberPerksHelper get() = _memberPerksHelper
        private lateinit var _bounceBackOffersUIMapper: BounceBackOffersUIMapper
        val bounceBackOffersUIMapper get() = _bounceBackOffersUIMapper
        private lateinit var _brandExclusivesUIMapper: BrandExclusivesUIMapper
        val brandExclusivesUIMapper get() = _brandExclusivesUIMapper
        private lateinit var _birthdayOfferSheetUIMapper: BirthdayOfferSheetUIMapper
        val birthdayOfferSheetUIMapper get() = _birthdayOfferSheetUIMapper
        private lateinit var _levelUpToCardMemberUiMapper: LevelUpToCardMemberUIMapper
        /**
         * The property name ends in UiMapper while the type is LevelUpToCardMemberUIMapper. The
         * getter's type comes from the field, not from the name.
         */
        val levelUpToCardMemberUiMapper get() = _levelUpToCardMemberUiMapper
        private lateinit var _brandBackgroundProvider: BrandBackgroundProvider
        /**
         * A background provider, the last loyalty entry. It is assigned and read under the same
         * lateinit rules as the rest.
         */
        val brandBackgroundProvider get() = _brandBackgroundProvider
        //endregion

        //region bag type parcelable Mapper
        private lateinit var _bagTypeParcelableMapper: BagTypeParcelableMapper
        /**
         * The only getter with an explicit return type. That type matches what Kotlin would infer,
         * so it behaves like every other entry.
         */
        val bagTypeParcelableMapper get(): BagTypeParcelableMapper = _bagTypeParcelableMapper
        //endregion

        // region Account ReDesign UI Mappers
        private lateinit var _accountRedesignUiMapper: AccountRedesignUiMapper
        /**
         * The single account redesign mapper. It has its own lateinit check, separate from
         * EditAccountMapper in the account region.
         */
        val accountRedesignUiMapper get() = _accountRedesignUiMapper
        //endregion

        // region Checkout Analytics detail mapper
        private lateinit var _checkoutAnalyticsDetailMapper: CheckoutAnalyticsDetailMapper
        /**
         * A single analytics detail mapper for checkout, read through the same non-caching getter.
         */
        val checkoutAnalyticsDetailMapper get() = _checkoutAnalyticsDetailMapper
        // endregion
        //region Favorites Recommendations mapper
        private lateinit var _favoritesRecommendationsUIMapper: FavoritesRecommendationsUIMapper
        /**
         * The favorites recommendations mapper is held apart from the empty-cart recommendations
         * mapper below, although both live in the bag mapper package.
         */
        val favoritesRecommendationsUIMapper get() = _favoritesRecommendationsUIMapper
        //endregion
        //region Order Confirmation Certona mapper
        private lateinit var _certonaMapper: CertonaRecommendationsUIMapper
        /**
         * A general recommendations mapper, separate from the two order-confirmation variants that
         * follow.
         */
        val certonaMapper get() = _certonaMapper
        private lateinit var _certonaComposeVersionOrderConfirmation: CertonaComposeVersionOrderConfirmation
        /**
         * The Compose and XML order-confirmation variants are two distinct fields, so both can
         * exist at once. Nothing in this registry chooses between them.
         */
        val certonaComposeVersionOrderConfirmation get() = _certonaComposeVersionOrderConfirmation
        private lateinit var _certonaXMLVersionOrderConfirmation: CertonaXMLVersionOrderConfirmation
        /**
         * The XML variant. Reading it does not depend on the Compose variant above having been
         * assigned.
         */
        val certonaXMLVersionOrderConfirmation get() = _certonaXMLVersionOrderConfirmation
        //endregion
        //region Checkout Preview CertonaRecommendationsUIMapper mapper
        private lateinit var _emptyCartRecommendationsUIMapper: EmptyCartRecommendationsUIMapper
        /**
         * The last entry in the companion. It follows the same rule as every other field: assign
         * it before the first read, or Kotlin throws UninitializedPropertyAccessException.
         */
        val emptyCartRecommendationsUIMapper get() = _emptyCartRecommendationsUIMapper
        //endregion

    }
}
