/*
 * Builds the app's data, domain and UI mapper objects on demand and caches each one as a single
 * shared instance, held in the companion object of an abstract injection class. Every entry pairs
 * a private nullable backing slot with an accessor. The accessor returns the slot when it is
 * filled; otherwise it constructs the mapper, wiring in other accessors from this companion, and
 * stores the result before returning it. Reading one accessor therefore builds its whole
 * dependency chain the first time, and later reads reuse the same objects. Arguments passed at
 * construction, such as the brand, feature-flag results and a sign-in variation, are evaluated
 * once and stay fixed in the cached instance.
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
import com.valvirex.velmedex.data.home.buy.mappers.VaultEntryDataMapper
import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderDetailsDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderTrackingDataMapper
import com.valvirex.velmedex.data.home.profile.account.store.StoreDTOMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutAddressBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutCardBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.CompositeCheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.MyBagDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.PayPalDataMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.EstShipDateFormatter
import com.valvirex.velmedex.domain.home.buy.cart.mapper.OutOfStockItemMapper
import com.valvirex.velmedex.domain.home.buy.shared.SignInGateVariation
import com.valvirex.velmedex.domain.shared.date.Rfc822DateTimeFormatter
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.FavoritesDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.mapper.RenneMexDataMapper
import com.valvirex.velmedex.framework.home.shared.account.AccountDataMapper
import com.valvirex.velmedex.presentation.certona.mapper.CertonaRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper.GiftCardListUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.mapper.AcceleratedAddPaymentUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodCardSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodExpandCollapseSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodVendorSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.UPSInformationMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.DeliveryUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.RedeemingStatusMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.ReviewPlaceOrderUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.ordersummaryvariations.CheckoutOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.mapper.CheckoutPreviewCartCheckoutMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.BagTypeParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.CheckoutAnalyticsDetailMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.EmptyCartRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.FavoritesRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.PayPalPostalAddressMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalMyBagUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalPaymentUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.BannerUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.EstShipDateMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.MyBagNorthStarProductCardUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardSavingsPopupUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock.ProductNotificationsOutOfStockUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProvider
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProviderImpl
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.ordersummaryvariations.MyBagOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftOrderSummaryNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftRewardsNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.TenderShiftMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutPlaceOrderParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutUiAddressMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.SimpleStoreInfoParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.ThumbnailProductsMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.checkout.CheckoutOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.placeorder.PlaceOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaComposeVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaXMLVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.CheckoutPreviewUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.CheckoutPreviewGuestUiMapperInterface
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.EmailDataFieldUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.SignInJoinSegmentsUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.impl.CheckoutPreviewContactInfoGuestUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.impl.CheckoutPreviewContinueAsGuestUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaExtraMerchantDataMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.ThirdPartyPaymentsErrorsUiMapper
import com.valvirex.velmedex.presentation.home.buy.common.helper.PaymentMethodItemCheckedFormatter
import com.valvirex.velmedex.presentation.home.buy.common.helper.ProductTypeMapperHelper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.BillingInfoCheckoutCardMapper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.FormAddressCheckoutAddressMapper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.PointsConversionMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsUiMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.mapper.PromotionDescriptionUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.LoyaltyHubUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.AccountLoyaltyUiStatesMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.BrandBackgroundProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.CustomerInfoBannerMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.LevelUpToCardMemberUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.MembershipBenefitsUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.mapper.RewardRedemptionUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.DonationsRedemptionUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.mapper.MarketplaceUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.BirthdayOfferSheetUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.BounceBackOffersUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.BrandExclusivesUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.ChooseYourOwnSaleSheetUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.MemberPerksHelper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.MemberPerksUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.OtherBenefitsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BarcodeGenerator
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BottomSheetUtility
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.LoyaltyTierTrackerUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipTrackPointsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.TierProgressItemsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.EditAccountMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsItemParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersFooterMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersStatusUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.strategy.PurchaseHistoryVisualTrackerUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.mapper.MyOrderTrackingParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapperImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationCardmemberExclusiveUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationNorthStarUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationsWithDecorationItemUiMapper
import com.valvirex.velmedex.presentation.home.shared.mapper.CartItemParcelableMapper
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.ValidationHelper
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.common.utils.providers.SpannableStringProviderImpl
import kotlin.properties.ReadOnlyProperty

/**
 * Abstract, so it is used only through subclasses. The protected accessors in the companion can be
 * reached from those subclasses, and the public ones can be reached as MappersInjection.name from
 * any code.
 */
abstract class MappersInjection : UseCasesInjection() {

    /**
     * All slots live in the companion, so each mapper is one instance per process, not one per
     * injection object. No code in this companion sets a filled slot back to null, so a cached
     * mapper and everything it was given at construction stays in use for the rest of the process.
     */
    companion object {

        /**
         * Backing slot for shippingAddressDataMapper. It stays null until the first read and then
         * holds the one instance that every later read returns.
         */
        private var _shippingAddressDataMapper: ShippingAddressDataMapper? = null
        /**
         * The ReadOnlyProperty lambda runs on every read and ignores both the receiver and the
         * property metadata. The elvis returns the slot when it is filled; otherwise it constructs
         * the mapper, apply writes it into the slot, and the elvis yields it. For example, the
         * first read finds null, constructs A, stores A and returns A; the second read finds A and
         * returns it without constructing.
         */
        protected val shippingAddressDataMapper: ShippingAddressDataMapper by ReadOnlyProperty { _, _ ->
            _shippingAddressDataMapper ?: ShippingAddressDataMapper().apply { _shippingAddressDataMapper = this }
        }

        private var _accountDataMapper: AccountDataMapper? = null
        /**
         * There is no declared type, so the accessor type is inferred from the lambda's result.
         * That type is non-null AccountDataMapper, because the elvis of a nullable slot and a
         * constructor call is non-null.
         */
        val accountDataMapper by ReadOnlyProperty { _, _ ->
            _accountDataMapper ?: AccountDataMapper().apply { _accountDataMapper = this }
        }

        private var _marketplaceUiMapper: MarketplaceUiMapper? = null
        /**
         * Takes the same brandBackgroundProvider instance that memberPerksUiMapper receives. The
         * values of context and currentBrand are read at first access and kept for the life of the
         * instance.
         */
        val marketplaceUiMapper by ReadOnlyProperty { _, _ ->
            _marketplaceUiMapper ?: MarketplaceUiMapper(context, currentBrand, brandBackgroundProvider).apply { _marketplaceUiMapper = this }
        }

        private var _donationsRedemptionUiMapper: DonationsRedemptionUiMapper? = null
        val donationsRedemptionUiMapper by ReadOnlyProperty { _, _ ->
            _donationsRedemptionUiMapper ?: DonationsRedemptionUiMapper(context).apply { _donationsRedemptionUiMapper = this }
        }

        private var _rewardRedemptionUiMapper: RewardRedemptionUiMapper? = null
        private val rewardRedemptionUiMapper by ReadOnlyProperty { _, _ ->
            _rewardRedemptionUiMapper ?: RewardRedemptionUiMapper(context).apply { _rewardRedemptionUiMapper = this }
        }

        private var _gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider? = null
        /**
         * Read in this companion only by loyaltyTierTrackerUiMapper, which receives it as its
         * second constructor argument.
         */
        private val gapIncCardOfferingDetailsProvider by ReadOnlyProperty { _, _ ->
            _gapIncCardOfferingDetailsProvider ?: GapIncCardOfferingDetailsProvider(context).apply { _gapIncCardOfferingDetailsProvider = this }
        }

        private var _loyaltyTierTrackerUiMapper: LoyaltyTierTrackerUiMapper? = null
        /**
         * A cold first read cascades. It builds gapIncCardOfferingDetailsProvider if that slot is
         * empty, then reads FrameworkInjection.walletFeatureFlagHelper and currentBrand. All four
         * values are fixed into the cached tracker.
         */
        private val loyaltyTierTrackerUiMapper: LoyaltyTierTrackerUiMapper by ReadOnlyProperty { _, _ ->
            _loyaltyTierTrackerUiMapper ?: LoyaltyTierTrackerUiMapper(
                context,
                gapIncCardOfferingDetailsProvider,
                FrameworkInjection.walletFeatureFlagHelper,
                currentBrand
            ).apply { _loyaltyTierTrackerUiMapper = this }
        }

        private var _tierProgressItemsUiMapper: TierProgressItemsUiMapper? = null
        /**
         * Depends on loyaltyTierTrackerUiMapper. A cold read here can therefore construct three
         * objects in sequence: the offering details provider, the tier tracker and this mapper.
         */
        private val tierProgressItemsUiMapper: TierProgressItemsUiMapper by ReadOnlyProperty { _, _ ->
            _tierProgressItemsUiMapper ?: TierProgressItemsUiMapper(loyaltyTierTrackerUiMapper).apply { _tierProgressItemsUiMapper = this }
        }

        private var _membershipUiMapper: MembershipUiMapper? = null
        /**
         * Aggregates five loyalty sub-mappers and the wallet flag helper. Arguments are evaluated
         * left to right, so on a cold start customerInfoBannerMapper is built first and
         * membershipTrackPointsUiMapper last. Slots have no in-progress marker. If any of these
         * dependencies read membershipUiMapper back, the reads would recurse until the stack
         * overflowed, so the dependency graph must stay acyclic.
         */
        private val membershipUiMapper: MembershipUiMapper by ReadOnlyProperty { _, _ ->
            _membershipUiMapper ?: MembershipUiMapper(
                customerInfoBannerMapper,
                levelUpToCardMemberUIMapper,
                tierProgressItemsUiMapper,
                membershipBenefitsUIMapper,
                FrameworkInjection.walletFeatureFlagHelper,
                membershipTrackPointsUiMapper
            ).apply { _membershipUiMapper = this }
        }

        private var _memberPerksUiMapper: MemberPerksUiMapper? = null
        /**
         * Gets the same levelUpToCardMemberUIMapper instance as membershipUiMapper. It also gets
         * the same memberPerksHelper that the bounce-back and other-benefits mappers receive. Each
         * shared sub-mapper is therefore one object used by several consumers. The wallet flag
         * helper is read once, at the first read.
         */
        val memberPerksUiMapper by ReadOnlyProperty { _, _ ->
            _memberPerksUiMapper ?: MemberPerksUiMapper(
                context,
                levelUpToCardMemberUIMapper,
                FrameworkInjection.walletFeatureFlagHelper,
                birthdayOfferSheetUIMapper,
                brandExclusivesUIMapper,
                otherBenefitsUiMapper,
                chooseYourOwnSaleSheetUIMapper,
                bounceBackOffersUIMapper,
                brandBackgroundProvider,
                memberPerksHelper
            ).apply { _memberPerksUiMapper = this }
        }

        private var _brandBackgroundProvider: BrandBackgroundProvider? = null
        /**
         * Constructed without arguments. It is shared by marketplaceUiMapper and
         * memberPerksUiMapper, which both receive this one instance.
         */
        private val brandBackgroundProvider by ReadOnlyProperty { _, _ ->
            _brandBackgroundProvider ?: BrandBackgroundProvider().apply { _brandBackgroundProvider = this }
        }

        private var _birthdayOfferSheetUIMapper: BirthdayOfferSheetUIMapper? = null
        /**
         * Receives a new BarcodeGenerator made in this call. Barcode generators have no slot here,
         * so the birthday, choose-your-own-sale and bounce-back sheet mappers each hold a separate
         * generator.
         */
        private val birthdayOfferSheetUIMapper: BirthdayOfferSheetUIMapper by ReadOnlyProperty { _, _ ->
            _birthdayOfferSheetUIMapper ?: BirthdayOfferSheetUIMapper(context, BarcodeGenerator()).apply { _birthdayOfferSheetUIMapper = this }
        }

        private var _chooseYourOwnSaleSheetUIMapper: ChooseYourOwnSaleSheetUIMapper? = null
        /**
         * Like the birthday sheet mapper, it owns its own BarcodeGenerator and BottomSheetUtility.
         * Both are created in this call rather than taken from a cached slot.
         */
        private val chooseYourOwnSaleSheetUIMapper: ChooseYourOwnSaleSheetUIMapper by ReadOnlyProperty { _, _ ->
            _chooseYourOwnSaleSheetUIMapper ?: ChooseYourOwnSaleSheetUIMapper(context, BarcodeGenerator(), BottomSheetUtility()).apply {
                _chooseYourOwnSaleSheetUIMapper = this
            }
        }

        private var _bounceBackOffersUIMapper: BounceBackOffersUIMapper? = null
        /**
         * Besides its own generator and bottom-sheet utility, it takes memberPerksHelper. It
         * therefore shares that helper instance with memberPerksUiMapper and
         * otherBenefitsUiMapper.
         */
        private val bounceBackOffersUIMapper: BounceBackOffersUIMapper by ReadOnlyProperty { _, _ ->
            _bounceBackOffersUIMapper ?: BounceBackOffersUIMapper(context, BarcodeGenerator(), BottomSheetUtility(), memberPerksHelper).apply {
                _bounceBackOffersUIMapper = this
            }
        }

        private var _otherBenefitsUiMapper: OtherBenefitsUiMapper? = null
        /**
         * A public accessor that returns the same instance memberPerksUiMapper was given, so
         * outside callers and that mapper work through one object.
         */
        val otherBenefitsUiMapper: OtherBenefitsUiMapper by ReadOnlyProperty { _, _ ->
            _otherBenefitsUiMapper ?: OtherBenefitsUiMapper(context, memberPerksHelper).apply { _otherBenefitsUiMapper = this }
        }

        private var _customerInfoBannerMapper: CustomerInfoBannerMapper? = null
        /**
         * Read by both membershipUiMapper and accountLoyaltyUiStatesMapper, which therefore
         * receive the same banner mapper instance.
         */
        private val customerInfoBannerMapper: CustomerInfoBannerMapper by ReadOnlyProperty { _, _ ->
            _customerInfoBannerMapper ?: CustomerInfoBannerMapper(context).apply { _customerInfoBannerMapper = this }
        }

        /**
         * The slot name is spelled with Ui, while the accessor below spells UIMapper. Both refer
         * to this single cached instance.
         */
        private var _levelUpToCardMemberUiMapper: LevelUpToCardMemberUIMapper? = null
        /**
         * Passed to both membershipUiMapper and memberPerksUiMapper, so the two aggregates share
         * it.
         */
        private val levelUpToCardMemberUIMapper by ReadOnlyProperty { _, _ ->
            _levelUpToCardMemberUiMapper ?: LevelUpToCardMemberUIMapper(context).apply { _levelUpToCardMemberUiMapper = this }
        }

        private var _brandExclusivesUIMapper: BrandExclusivesUIMapper? = null
        private val brandExclusivesUIMapper by ReadOnlyProperty { _, _ ->
            _brandExclusivesUIMapper ?: BrandExclusivesUIMapper(context).apply { _brandExclusivesUIMapper = this }
        }

        private var _membershipBenefitsUIMapper: MembershipBenefitsUIMapper? = null
        private val membershipBenefitsUIMapper: MembershipBenefitsUIMapper by ReadOnlyProperty { _, _ ->
            _membershipBenefitsUIMapper ?: MembershipBenefitsUIMapper(context).apply { _membershipBenefitsUIMapper = this }
        }

        private var _membershipTrackPointsUiMapper: MembershipTrackPointsUiMapper? = null
        /**
         * Used only as the last constructor argument of membershipUiMapper in this companion.
         */
        private val membershipTrackPointsUiMapper by ReadOnlyProperty { _, _ ->
            _membershipTrackPointsUiMapper ?: MembershipTrackPointsUiMapper(context).apply { _membershipTrackPointsUiMapper = this }
        }

        private var _loyaltyHubUiMapper: LoyaltyHubUiMapper? = null
        /**
         * Read by accountLoyaltyUiStatesMapper, which receives it as its second argument.
         */
        private val loyaltyHubUiMapper by ReadOnlyProperty { _, _ ->
            _loyaltyHubUiMapper ?: LoyaltyHubUiMapper(context).apply { _loyaltyHubUiMapper = this }
        }

        private var _bagTypeParcelableMapper: BagTypeParcelableMapper? = null
        /**
         * Protected, so subclasses can inject it but code outside the injection hierarchy cannot
         * read it.
         */
        protected val bagTypeParcelableMapper by ReadOnlyProperty { _, _ ->
            _bagTypeParcelableMapper ?: BagTypeParcelableMapper().apply {
                _bagTypeParcelableMapper = this
            }
        }
        /**
         * This accessor is declared before its backing slot. That works because the lambda reads
         * the slot only when the accessor is called, which happens after the companion has
         * initialised.
         */
        val checkoutPreviewCartCheckoutMapper: CheckoutPreviewCartCheckoutMapper by ReadOnlyProperty { _, _ ->
            _checkoutPreviewCartCheckoutMapper ?: CheckoutPreviewCartCheckoutMapper().apply {
                _checkoutPreviewCartCheckoutMapper = this
            }
        }
        /**
         * The declaration assigns null when the companion initialises. A read of
         * checkoutPreviewCartCheckoutMapper from an earlier initialiser in this companion would
         * have its cached value overwritten by this assignment, and the next read would build a
         * second instance.
         */
        private var _checkoutPreviewCartCheckoutMapper: CheckoutPreviewCartCheckoutMapper? = null

        private var _bannerUIMapper: BannerUIMapper? = null
        /**
         * The values of context and bannerUIMapperHelper are captured at the first read and kept
         * by the cached banner mapper.
         */
        val bannerUIMapper by ReadOnlyProperty { _, _ ->
            _bannerUIMapper ?: BannerUIMapper(context, bannerUIMapperHelper).apply { _bannerUIMapper = this }
        }

        private var _barclaysUiMapper: BarclaysCardUiMapper? = null
        /**
         * Built from applicationContext rather than context, unlike most UI mappers here. It also
         * takes the shared FrameworkInjection.spannableStringProvider.
         */
        val barclaysUiMapper: BarclaysCardUiMapper by ReadOnlyProperty { _, _ ->
            _barclaysUiMapper ?: BarclaysCardUiMapper(applicationContext, FrameworkInjection.spannableStringProvider).apply {
                _barclaysUiMapper = this
            }
        }

        private var _cartItemDataMapper: CartItemDataMapper? = null
        /**
         * Shared by checkoutDataMapper and myBagDataMapper, which both receive this single
         * instance.
         */
        protected val cartItemDataMapper by ReadOnlyProperty { _, _ ->
            _cartItemDataMapper ?: CartItemDataMapper().apply { _cartItemDataMapper = this }
        }

        private var _cartItemMapper: CartItemMapper? = null
        /**
         * currentBrand.brandCode is read once, at the first read. The cached mapper keeps that
         * code even if the current brand changes later, because no code here rebuilds the slot.
         */
        protected val cartItemMapper by ReadOnlyProperty { _, _ ->
            _cartItemMapper ?: CartItemMapper(currentBrand.brandCode).apply { _cartItemMapper = this }
        }

        private var _cartItemParcelableMapper: CartItemParcelableMapper? = null
        /**
         * Passed to both checkoutAnalyticsDetailMapper and checkoutParcelableMapper, so they share
         * one parcelable converter.
         */
        protected val cartItemParcelableMapper by ReadOnlyProperty { _, _ ->
            _cartItemParcelableMapper ?: CartItemParcelableMapper().apply { _cartItemParcelableMapper = this }
        }

        private var _checkoutAddressBodyMapper: CheckoutAddressBodyMapper? = null
        protected val checkoutAddressBodyMapper by ReadOnlyProperty { _, _ ->
            _checkoutAddressBodyMapper ?: CheckoutAddressBodyMapper().apply { _checkoutAddressBodyMapper = this }
        }

        private var _checkoutAnalyticsDetailMapper: CheckoutAnalyticsDetailMapper? = null
        /**
         * A cold read builds cartItemParcelableMapper first, then this mapper around it.
         */
        protected val checkoutAnalyticsDetailMapper by ReadOnlyProperty { _, _ ->
            _checkoutAnalyticsDetailMapper ?: CheckoutAnalyticsDetailMapper(cartItemParcelableMapper).apply { _checkoutAnalyticsDetailMapper = this }
        }

        private var _checkoutCardBodyMapper: CheckoutCardBodyMapper? = null
        protected val checkoutCardBodyMapper by ReadOnlyProperty { _, _ ->
            _checkoutCardBodyMapper ?: CheckoutCardBodyMapper().apply { _checkoutCardBodyMapper = this }
        }

        private var _checkoutDataMapper: CheckoutDataMapper? = null
        /**
         * Shares cartItemDataMapper with myBagDataMapper. A cold read builds the cart item mapper
         * first if needed.
         */
        protected val checkoutDataMapper by ReadOnlyProperty { _, _ ->
            _checkoutDataMapper ?: CheckoutDataMapper(cartItemDataMapper).apply { _checkoutDataMapper = this }
        }

        private var _memberPerksHelper: MemberPerksHelper? = null
        /**
         * Constructed from context. It is shared by memberPerksUiMapper, bounceBackOffersUIMapper
         * and otherBenefitsUiMapper.
         */
        private val memberPerksHelper by ReadOnlyProperty { _, _ ->
            _memberPerksHelper ?: MemberPerksHelper(context).apply { _memberPerksHelper = this }
        }

        private var _compositeCheckoutDataMapper: CompositeCheckoutDataMapper? = null
        /**
         * The third argument is a bound function reference. FrameworkInjection.cardValidator is
         * resolved once, at the first read, and the reference keeps calling collapseExpirationDate
         * on that same validator object. rfc822DateTimeFormatter is declared below this accessor,
         * which is harmless because it is only read when this lambda runs.
         */
        protected val compositeCheckoutDataMapper by ReadOnlyProperty { _, _ ->
            _compositeCheckoutDataMapper ?: CompositeCheckoutDataMapper(compositeOrderDataStore, rfc822DateTimeFormatter, FrameworkInjection.cardValidator::collapseExpirationDate).apply { _compositeCheckoutDataMapper = this }
        }

        private var _rfc822DateTimeFormatter: Rfc822DateTimeFormatter? = null
        /**
         * Built from localeHelperAdapter. In this companion only compositeCheckoutDataMapper reads
         * it.
         */
        private val rfc822DateTimeFormatter by ReadOnlyProperty { _, _ ->
            _rfc822DateTimeFormatter ?: Rfc822DateTimeFormatter(localeHelperAdapter).apply { _rfc822DateTimeFormatter = this }
        }

        private var _checkoutParcelableMapper: CheckoutParcelableMapper? = null
        /**
         * Wraps the shared cartItemParcelableMapper, the same instance that
         * checkoutAnalyticsDetailMapper holds.
         */
        protected val checkoutParcelableMapper by ReadOnlyProperty { _, _ ->
            _checkoutParcelableMapper ?: CheckoutParcelableMapper(cartItemParcelableMapper).apply { _checkoutParcelableMapper = this }
        }

        private var _checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper? = null
        protected val checkoutPlaceOrderParcelableMapper by ReadOnlyProperty { _, _ ->
            _checkoutPlaceOrderParcelableMapper ?: CheckoutPlaceOrderParcelableMapper().apply { _checkoutPlaceOrderParcelableMapper = this }
        }

        private var _editAccountMapper: EditAccountMapper? = null
        /**
         * Built from applicationContext rather than context.
         */
        protected val editAccountMapper by ReadOnlyProperty { _, _ ->
            _editAccountMapper ?: EditAccountMapper(applicationContext).apply { _editAccountMapper = this }
        }

        private var _emptyCartRecommendationsUIMapper: EmptyCartRecommendationsUIMapper? = null
        /**
         * All three arguments are evaluated once: the brand prefix from brandManager,
         * currentBrand, and the result of the num-items flag call on bagFeatureFlagsHelper. A
         * later change to that flag does not reach the cached mapper.
         */
        val emptyCartRecommendationsUIMapper by ReadOnlyProperty { _, _ ->
            _emptyCartRecommendationsUIMapper ?: EmptyCartRecommendationsUIMapper(
                brandManager.currentBrandPrefix,
                currentBrand,
                FrameworkInjection.bagFeatureFlagsHelper.isCertonaChallengerNumItemsEnabled()
            ).apply { _emptyCartRecommendationsUIMapper = this }
        }

        private var _favoritesDataMapper: FavoritesDataMapper? = null
        /**
         * priceRangeMapper is private and declared further down. This accessor is its only reader,
         * so a cold read here builds the price range mapper first.
         */
        val favoritesDataMapper by ReadOnlyProperty { _, _ ->
            _favoritesDataMapper ?: FavoritesDataMapper(priceRangeMapper, context).apply { _favoritesDataMapper = this }
        }

        private var _favoritesRecommendationsUIMapper: FavoritesRecommendationsUIMapper? = null
        /**
         * Captures brandManager.currentBrandPrefix at the first read.
         */
        val favoritesRecommendationsUIMapper by ReadOnlyProperty { _, _ ->
            _favoritesRecommendationsUIMapper ?: FavoritesRecommendationsUIMapper(brandManager.currentBrandPrefix).apply {
                _favoritesRecommendationsUIMapper = this
            }
        }

        private var _formAddressMapper: FormAddressMapper? = null
        val formAddressMapper by ReadOnlyProperty { _, _ ->
            _formAddressMapper ?: FormAddressMapper().apply { _formAddressMapper = this }
        }

        private var _formAddressCheckoutMapper: FormAddressCheckoutAddressMapper? = null
        protected val formAddressCheckoutMapper by ReadOnlyProperty { _, _ ->
            _formAddressCheckoutMapper ?: FormAddressCheckoutAddressMapper().apply { _formAddressCheckoutMapper = this }
        }

        private var _myBagDataMapper: MyBagDataMapper? = null
        /**
         * Reuses the cartItemDataMapper instance that checkoutDataMapper also holds.
         */
        val myBagDataMapper by ReadOnlyProperty { _, _ ->
            _myBagDataMapper ?: MyBagDataMapper(cartItemDataMapper).apply { _myBagDataMapper = this }
        }

        private var _myBagNorthStarProductCardUIMapper: MyBagNorthStarProductCardUIMapper? = null
        /**
         * Takes five notification and product card sub-mappers, currentBrand, two flag results and
         * FrameworkInjection.uiMapperUtils. isDralatixMenuOptionEnabled() and
         * isDropshipProductsEnabled() are called once and their results are frozen into the
         * instance. The out-of-stock and north-star notification mappers both carry the same
         * cardmember-exclusive mapper.
         */
        val myBagNorthStarProductCardUIMapper by ReadOnlyProperty { _, _ ->
            _myBagNorthStarProductCardUIMapper ?: MyBagNorthStarProductCardUIMapper(
                context,
                productNotificationNorthStarUiMapper,
                productNotificationsOutOfStockUiMapper,
                productCardMenuOptionsUIMapper,
                productCardSavingsPopupUiMapper,
                productNotificationsWithDecorationItemUiMapper,
                currentBrand,
                FrameworkInjection.bagFeatureFlagsHelper.isDralatixMenuOptionEnabled(),
                FrameworkInjection.productListFeatureFlagsHelper.isDropshipProductsEnabled(),
                FrameworkInjection.uiMapperUtils

            ).apply { _myBagNorthStarProductCardUIMapper = this }
        }

        private var _myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider? = null
        /**
         * The accessor and the slot are typed as the interface, while the object stored is the
         * Impl class. Callers therefore depend only on the interface.
         */
        protected val myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider by ReadOnlyProperty { _, _ ->
            _myBagUiMapperMessageProvider ?: MyBagUiMapperMessageProviderImpl(context, FrameworkInjection.spannableStringProvider).apply {
                _myBagUiMapperMessageProvider = this
            }
        }

        private var _myBagUiMapperTenderShiftOrderSummaryNorthStar: MyBagUiMapperTenderShiftOrderSummaryNorthStar? = null
        /**
         * Passes the _myBagUiMapperNorthStar slot together with a callback that writes back into
         * that slot. myBagUiMapperTenderShiftRewardsNorthStar uses the same pair, so both
         * tender-shift mappers are wired to one shared north-star slot. promoRewardsUiMapper,
         * pointsConversionMapper and tenderShiftMessageUiMapper are also shared between the two.
         */
        val myBagUiMapperTenderShiftOrderSummaryNorthStar: MyBagUiMapperTenderShiftOrderSummaryNorthStar by ReadOnlyProperty { _, _ ->
            _myBagUiMapperTenderShiftOrderSummaryNorthStar ?: MyBagUiMapperTenderShiftOrderSummaryNorthStar(
                context,
                promoRewardsUiMapper,
                pointsConversionMapper,
                _myBagUiMapperNorthStar.onNull(initMyBagUiMapperNorthStar { _myBagUiMapperNorthStar = it }),
                tenderShiftMessageUiMapper,
                FrameworkInjection.certonaFeatureFlagHelper,
                FrameworkInjection.checkoutFeatureFlagsHelper
            ).apply { _myBagUiMapperTenderShiftOrderSummaryNorthStar = this }
        }

        private var _myBagUiMapperTenderShiftRewardsNorthStar: MyBagUiMapperTenderShiftRewardsNorthStar? = null
        /**
         * Has the same wiring as the order-summary tender-shift variant, without the checkout
         * feature-flag helper. The certona flag helper is captured at the first read.
         */
        val myBagUiMapperTenderShiftRewardsNorthStar: MyBagUiMapperTenderShiftRewardsNorthStar by ReadOnlyProperty { _, _ ->
            _myBagUiMapperTenderShiftRewardsNorthStar ?: MyBagUiMapperTenderShiftRewardsNorthStar(
                context,
                promoRewardsUiMapper,
                pointsConversionMapper,
                _myBagUiMapperNorthStar.onNull(initMyBagUiMapperNorthStar { _myBagUiMapperNorthStar = it }),
                tenderShiftMessageUiMapper,
                FrameworkInjection.certonaFeatureFlagHelper
            ).apply { _myBagUiMapperTenderShiftRewardsNorthStar = this }
        }
        private var _myBagOrderSummaryUiMapperWithSavingsBreakdown: MyBagOrderSummaryUiMapperWithSavingsBreakdown? = null
        /**
         * The only reader of shippingBannerTextMapper in this companion. A cold read builds that
         * banner text mapper first.
         */
        private val myBagOrderSummaryUiMapperWithSavingsBreakdown by ReadOnlyProperty { _, _ ->
            _myBagOrderSummaryUiMapperWithSavingsBreakdown ?: MyBagOrderSummaryUiMapperWithSavingsBreakdown(
                context,
                shippingBannerTextMapper,
                FrameworkInjection.checkoutFeatureFlagsHelper
            ).apply { _myBagOrderSummaryUiMapperWithSavingsBreakdown = this }
        }

        private var _myOrderDetailsDataMapper: MyOrderDetailsDataMapper? = null
        /**
         * Depends on myOrderTrackingDataMapper, which is declared below, so a cold read builds the
         * tracking data mapper first.
         */
        private val myOrderDetailsDataMapper by ReadOnlyProperty { _, _ ->
            _myOrderDetailsDataMapper ?: MyOrderDetailsDataMapper(myOrderTrackingDataMapper).apply { _myOrderDetailsDataMapper = this }
        }

        private var _myOrderDetailsItemParcelableMapper: MyOrderDetailsItemParcelableMapper? = null
        /**
         * Shared by myOrderDetailsParcelableMapper and myOrderTrackingParcelableMapper, so item
         * conversion uses one instance in both.
         */
        private val myOrderDetailsItemParcelableMapper by ReadOnlyProperty { _, _ ->
            _myOrderDetailsItemParcelableMapper ?: MyOrderDetailsItemParcelableMapper().apply { _myOrderDetailsItemParcelableMapper = this }
        }

        private var _myOrderDetailsParcelableMapper: MyOrderDetailsParcelableMapper? = null
        /**
         * Arguments are evaluated left to right. The item mapper is built first, then the tracking
         * mapper, which finds the item slot already filled and reuses it. For example, a cold read
         * builds item mapper I, then tracking mapper T(I), then this mapper D(I, T).
         */
        private val myOrderDetailsParcelableMapper by ReadOnlyProperty { _, _ ->
            _myOrderDetailsParcelableMapper ?: MyOrderDetailsParcelableMapper(myOrderDetailsItemParcelableMapper, myOrderTrackingParcelableMapper).apply {
                _myOrderDetailsParcelableMapper = this
            }
        }

        private var _myOrderTrackingDataMapper: MyOrderTrackingDataMapper? = null
        private val myOrderTrackingDataMapper by ReadOnlyProperty { _, _ ->
            _myOrderTrackingDataMapper ?: MyOrderTrackingDataMapper().apply { _myOrderTrackingDataMapper = this }
        }

        private var _myOrderTrackingParcelableMapper: MyOrderTrackingParcelableMapper? = null
        /**
         * Receives the same item parcelable mapper that myOrderDetailsParcelableMapper holds.
         */
        private val myOrderTrackingParcelableMapper by ReadOnlyProperty { _, _ ->
            _myOrderTrackingParcelableMapper ?: MyOrderTrackingParcelableMapper(myOrderDetailsItemParcelableMapper).apply {
                _myOrderTrackingParcelableMapper = this
            }
        }

        private var _openBarclaysFlowMapper: OpenBarclaysFlowMapper? = null
        /**
         * The slot is typed as the interface while the Impl is constructed. The session service
         * manager and localAccessTokenUseCase are captured once, at the first read.
         */
        protected val openBarclaysFlowMapper by ReadOnlyProperty { _, _ ->
            _openBarclaysFlowMapper ?: OpenBarclaysFlowMapperImpl(
                FrameworkInjection.sessionServiceManager,
                localAccessTokenUseCase
            ).apply { _openBarclaysFlowMapper = this }
        }

        private var _estShipDateFormatter: EstShipDateFormatter? = null
        /**
         * Internal, so it is visible only within this module. It is used here by
         * estShipDateMapper.
         */
        internal val estShipDateFormatter by ReadOnlyProperty { _, _ ->
            _estShipDateFormatter ?: EstShipDateFormatter().apply { _estShipDateFormatter = this }
        }

        private var _estShipDateMapper: EstShipDateMapper? = null
        /**
         * Wraps the shared estShipDateFormatter. It is also passed into
         * checkoutOrderConfirmationUiMapper.
         */
        val estShipDateMapper by ReadOnlyProperty { _, _ ->
            _estShipDateMapper ?: EstShipDateMapper(estShipDateFormatter).apply { _estShipDateMapper = this }
        }

        private var _outOfStockItemMapper: OutOfStockItemMapper? = null
        /**
         * Like cartItemMapper, it fixes currentBrand.brandCode at the first read. Both brand-keyed
         * mappers are combined in productTypeMapperHelper.
         */
        val outOfStockItemMapper by ReadOnlyProperty { _, _ ->
            _outOfStockItemMapper ?: OutOfStockItemMapper(currentBrand.brandCode).apply { _outOfStockItemMapper = this }
        }

        private var _pointsConversionMapper: PointsConversionMapper? = null
        /**
         * Shared by both tender-shift north-star mappers.
         */
        protected val pointsConversionMapper by ReadOnlyProperty { _, _ ->
            _pointsConversionMapper ?: PointsConversionMapper(context, FrameworkInjection.spannableStringProvider).apply {
                _pointsConversionMapper = this
            }
        }

        private var _priceRangeMapper: PriceRangeMapper? = null
        /**
         * Captures currentBrand once. Its only reader here is favoritesDataMapper.
         */
        private val priceRangeMapper by ReadOnlyProperty { _, _ ->
            _priceRangeMapper ?: PriceRangeMapper(currentBrand).apply { _priceRangeMapper = this }
        }

        private var _productCardMenuOptionsUIMapper: ProductCardMenuOptionsUIMapper? = null
        private val productCardMenuOptionsUIMapper by ReadOnlyProperty { _, _ ->
            _productCardMenuOptionsUIMapper ?: ProductCardMenuOptionsUIMapper().apply { _productCardMenuOptionsUIMapper = this }
        }

        private var _productCardSavingsPopupUiMapper: ProductCardSavingsPopupUiMapper? = null
        private val productCardSavingsPopupUiMapper by ReadOnlyProperty { _, _ ->
            _productCardSavingsPopupUiMapper ?: ProductCardSavingsPopupUiMapper(context).apply { _productCardSavingsPopupUiMapper = this }
        }

        private var _productNotificationCardmemberExclusiveUiMapper: ProductNotificationCardmemberExclusiveUiMapper? = null
        /**
         * A single instance handed to both the north-star and the out-of-stock product
         * notification mappers.
         */
        private val productNotificationCardmemberExclusiveUiMapper by ReadOnlyProperty { _, _ ->
            _productNotificationCardmemberExclusiveUiMapper ?: ProductNotificationCardmemberExclusiveUiMapper(context).apply {
                _productNotificationCardmemberExclusiveUiMapper = this
            }
        }

        private var _productNotificationNorthStarUiMapper: ProductNotificationNorthStarUiMapper? = null
        /**
         * Uses named arguments, so the wiring does not depend on the order of the constructor
         * parameters.
         */
        private val productNotificationNorthStarUiMapper by ReadOnlyProperty { _, _ ->
            _productNotificationNorthStarUiMapper ?: ProductNotificationNorthStarUiMapper(
                context = context,
                productNotificationCardmemberExclusiveUiMapper = productNotificationCardmemberExclusiveUiMapper,
                uiMapperUtils = FrameworkInjection.uiMapperUtils
            ).apply { _productNotificationNorthStarUiMapper = this }
        }

        private var _productNotificationsOutOfStockUiMapper: ProductNotificationsOutOfStockUiMapper? = null
        /**
         * Gets the same cardmember-exclusive mapper and the same uiMapperUtils as
         * productNotificationNorthStarUiMapper.
         */
        private val productNotificationsOutOfStockUiMapper by ReadOnlyProperty { _, _ ->
            _productNotificationsOutOfStockUiMapper ?: ProductNotificationsOutOfStockUiMapper(
                context = context,
                productNotificationCardmemberExclusiveUiMapper = productNotificationCardmemberExclusiveUiMapper,
                uiMapperUtils = FrameworkInjection.uiMapperUtils
            ).apply { _productNotificationsOutOfStockUiMapper = this }
        }

        private var _productNotificationsWithDecorationItemUiMapper: ProductNotificationsWithDecorationItemUiMapper? = null
        /**
         * Captures context and currentBrand at the first read.
         */
        private val productNotificationsWithDecorationItemUiMapper by ReadOnlyProperty { _, _ ->
            _productNotificationsWithDecorationItemUiMapper ?: ProductNotificationsWithDecorationItemUiMapper(context, currentBrand).apply {
                _productNotificationsWithDecorationItemUiMapper = this
            }
        }

        private var _renneMexDataMapper: RenneMexDataMapper? = null
        protected val renneMexDataMapper by ReadOnlyProperty { _, _ ->
            _renneMexDataMapper ?: RenneMexDataMapper().apply { _renneMexDataMapper = this }
        }

        private var _productTypeMapperHelper: ProductTypeMapperHelper? = null
        /**
         * Combines cartItemMapper and outOfStockItemMapper, each keyed on the brand code read at
         * its own first access.
         */
        val productTypeMapperHelper by ReadOnlyProperty { _, _ ->
            _productTypeMapperHelper ?: ProductTypeMapperHelper(
                cartItemMapper,
                outOfStockItemMapper
            ).apply { _productTypeMapperHelper = this }
        }

        private var _promoRewardsUiMapper: PromoRewardsUiMapper? = null
        /**
         * Calls two bag feature-flag checks once, for the choose-your-own-sale day and the
         * birthday test. Their results stay fixed in the cached instance, along with currentBrand
         * and both string helpers.
         */
        val promoRewardsUiMapper by ReadOnlyProperty { _, _ ->
            _promoRewardsUiMapper ?: PromoRewardsUiMapper(
                context,
                currentBrand,
                FrameworkInjection.spannableStringProvider,
                FrameworkInjection.bagFeatureFlagsHelper.isChooseYourOwnSaleDayEnabled(),
                FrameworkInjection.bagFeatureFlagsHelper.isBirthdayAndCYOSDTestEnabled(),
                WrapperInjection.spannableStringBuilderWrapper
            ).apply { _promoRewardsUiMapper = this }
        }

        private var _promotionDescriptionUIMapper: PromotionDescriptionUIMapper? = null
        private val promotionDescriptionUIMapper by ReadOnlyProperty { _, _ ->
            _promotionDescriptionUIMapper ?: PromotionDescriptionUIMapper(context).apply {
                _promotionDescriptionUIMapper = this
            }
        }

        private var _redeemingStatusMessageUiMapper: RedeemingStatusMessageUiMapper? = null
        private val redeemingStatusMessageUiMapper by ReadOnlyProperty { _, _ ->
            _redeemingStatusMessageUiMapper ?: RedeemingStatusMessageUiMapper(context).apply {
                _redeemingStatusMessageUiMapper = this
            }
        }

        private var _shippingBannerTextMapper: ShippingBannerTextMapper? = null
        /**
         * Takes the shared spannable string builder wrapper from WrapperInjection.
         */
        private val shippingBannerTextMapper by ReadOnlyProperty { _, _ ->
            _shippingBannerTextMapper ?: ShippingBannerTextMapper(context, WrapperInjection.spannableStringBuilderWrapper).apply {
                _shippingBannerTextMapper = this
            }
        }

        private var _simpleStoreInfoParcelableMapper: SimpleStoreInfoParcelableMapper? = null
        /**
         * Uses also with it instead of apply with this. The effect is the same: the new instance
         * is stored in the slot and then returned.
         */
        protected val simpleStoreInfoParcelableMapper by ReadOnlyProperty { _, _ ->
            _simpleStoreInfoParcelableMapper ?: SimpleStoreInfoParcelableMapper().also {
                _simpleStoreInfoParcelableMapper = it
            }
        }

        private var _storeDTOMapper: StoreDTOMapper? = null
        protected val storeDTOMapper: StoreDTOMapper by ReadOnlyProperty { _, _ ->
            _storeDTOMapper ?: StoreDTOMapper().also {
                _storeDTOMapper = it
            }
        }

        private var _tenderShiftMessageUiMapper: TenderShiftMessageUiMapper? = null
        /**
         * The also call on the next line belongs to the constructor result. The elvis therefore
         * yields the stored new instance when the slot was empty.
         */
        private val tenderShiftMessageUiMapper by ReadOnlyProperty { _, _ ->
            _tenderShiftMessageUiMapper ?: TenderShiftMessageUiMapper()
                .also {
                    _tenderShiftMessageUiMapper = it
                }
        }

        private var _thumbnailProductsMapper: ThumbnailProductsMapper? = null
        /**
         * Named arguments wire in the thumbnail utilities, the brand mapper and currentBrand. The
         * instance is shared with checkoutOrderConfirmationUiMapper.
         */
        val thumbnailProductsMapper: ThumbnailProductsMapper by ReadOnlyProperty { _, _ ->
            _thumbnailProductsMapper ?: ThumbnailProductsMapper(
                thumbnailUtils = FrameworkInjection.thumbnailUtils,
                domainToPresentationBrandMapper = FrameworkInjection.domainToPresentationBrandMapper,
                currentBrand = currentBrand
            ).also {
                _thumbnailProductsMapper = it
            }
        }

        private var _vaultEntryDataMapper: VaultEntryDataMapper? = null
        protected val vaultEntryDataMapper by ReadOnlyProperty { _, _ ->
            _vaultEntryDataMapper ?: VaultEntryDataMapper().apply { _vaultEntryDataMapper = this }
        }
        private var _checkoutOrderSummaryUiMapperWithSavingsBreakdown: CheckoutOrderSummaryUiMapperWithSavingsBreakdown? = null
        /**
         * Built from context alone.
         */
        private val checkoutOrderSummaryUiMapperWithSavingsBreakdown by ReadOnlyProperty { _, _ ->
            _checkoutOrderSummaryUiMapperWithSavingsBreakdown ?: CheckoutOrderSummaryUiMapperWithSavingsBreakdown(context).apply {
                _checkoutOrderSummaryUiMapperWithSavingsBreakdown = this
            }
        }

        private var _checkoutOrderConfirmationUiMapper: CheckoutOrderConfirmationUiMapper? = null
        /**
         * The two provide...Section() calls run once each, during this construction.
         * placeOrderConfirmationUiMapper makes its own calls, so each confirmation mapper holds
         * the results of separate calls. thumbnailProductsMapper and estShipDateMapper are the
         * shared cached instances.
         */
        val checkoutOrderConfirmationUiMapper by ReadOnlyProperty { _, _ ->
            _checkoutOrderConfirmationUiMapper ?: CheckoutOrderConfirmationUiMapper(
                context = context,
                currentBrand = currentBrand,
                thumbnailProductsMapper = thumbnailProductsMapper,
                thumbnailUtils = FrameworkInjection.thumbnailUtils,
                spannableStringProvider = FrameworkInjection.spannableStringProvider,
                upsUseCase = upsUseCase,
                estShipDateMapper = estShipDateMapper,
                certonaSection = provideCertonaSection(),
                orderSummarySection = provideOrderSummarySection()
            ).apply { _checkoutOrderConfirmationUiMapper = this }
        }

        private var _placeOrderConfirmationUiMapper: PlaceOrderConfirmationUiMapper? = null
        /**
         * Takes two use cases plus the same kinds of section and string helpers as the checkout
         * confirmation mapper. Each is read once, at the first read.
         */
        val placeOrderConfirmationUiMapper by ReadOnlyProperty { _, _ ->
            _placeOrderConfirmationUiMapper ?: PlaceOrderConfirmationUiMapper(
                context = context,
                pushNotificationMessageUseCase = pushNotificationMessageUseCase,
                fulfillmentDetailsSingleBrandValidatorUseCase = fulfillmentDetailsSingleBrandValidatorUseCase,
                certonaSection = provideCertonaSection(),
                spannableStringProvider = FrameworkInjection.spannableStringProvider,
                domainToPresentationBrandMapper = FrameworkInjection.domainToPresentationBrandMapper,
                currentBrand = currentBrand,
                orderSummarySection = provideOrderSummarySection()
            ).apply { _placeOrderConfirmationUiMapper = this }
        }

        private var _certonaComposeVersionOrderConfirmation: CertonaComposeVersionOrderConfirmation? = null
        val certonaComposeVersionOrderConfirmation by ReadOnlyProperty { _, _ ->
            _certonaComposeVersionOrderConfirmation ?: CertonaComposeVersionOrderConfirmation().apply {
                _certonaComposeVersionOrderConfirmation = this
            }
        }

        private var _certonaXMLVersionOrderConfirmation: CertonaXMLVersionOrderConfirmation? = null
        val certonaXMLVersionOrderConfirmation by ReadOnlyProperty { _, _ ->
            _certonaXMLVersionOrderConfirmation ?: CertonaXMLVersionOrderConfirmation().apply {
                _certonaXMLVersionOrderConfirmation = this
            }
        }

        private var _placeOrderProductAnalyticsMapper: PlaceOrderProductAnalyticsMapper? = null
        /**
         * Uses a custom getter instead of a ReadOnlyProperty delegate. It behaves the same way: it
         * returns the slot when filled, and otherwise builds, stores and returns a new instance.
         */
        private val placeOrderProductAnalyticsMapper get() = _placeOrderProductAnalyticsMapper ?: PlaceOrderProductAnalyticsMapper().apply {
            _placeOrderProductAnalyticsMapper = this
        }

        private var _placeOrderDiscountsMapper: PlaceOrderDiscountsMapper? = null
        private val placeOrderDiscountsMapper get() = _placeOrderDiscountsMapper ?: PlaceOrderDiscountsMapper().apply {
            _placeOrderDiscountsMapper = this
        }

        private var _placeOrderFulfillmentDetailsMapper: PlaceOrderFulfillmentDetailsMapper? = null
        private val placeOrderFulfillmentDetailsMapper get() = _placeOrderFulfillmentDetailsMapper ?: PlaceOrderFulfillmentDetailsMapper().apply {
            _placeOrderFulfillmentDetailsMapper = this
        }

        private var _placeOrderBillingInfoMapper: PlaceOrderBillingInfoMapper? = null
        private val placeOrderBillingInfoMapper get() = _placeOrderBillingInfoMapper ?: PlaceOrderBillingInfoMapper().apply {
            _placeOrderBillingInfoMapper = this
        }

        private var _placeOrderSummaryMapper: PlaceOrderSummaryMapper? = null
        private val placeOrderSummaryMapper get() = _placeOrderSummaryMapper ?: PlaceOrderSummaryMapper().apply {
            _placeOrderSummaryMapper = this
        }

        private var _checkoutPlaceOrderMapper: CheckoutPlaceOrderMapper? = null
        /**
         * Reads the five place-order sub-mappers above, each built on its own first read, and
         * passes them by name. On a cold read all five are constructed before this aggregate.
         */
        protected val checkoutPlaceOrderMapper get() = _checkoutPlaceOrderMapper ?: CheckoutPlaceOrderMapper(
            placeOrderProductAnalyticsMapper = placeOrderProductAnalyticsMapper,
            placeOrderDiscountsMapper = placeOrderDiscountsMapper,
            placeOrderFulfillmentDetailsMapper = placeOrderFulfillmentDetailsMapper,
            placeOrderBillingInfoMapper = placeOrderBillingInfoMapper,
            placeOrderSummaryMapper = placeOrderSummaryMapper
        ).apply {
            _checkoutPlaceOrderMapper = this
        }

        private var _compositePlaceOrderMapper: CompositePlaceOrderMapper? = null
        /**
         * Binds collapseExpirationDate on the cardValidator resolved at the first read, the same
         * way compositeCheckoutDataMapper does.
         */
        protected val compositePlaceOrderMapper by ReadOnlyProperty { _, _ ->
            _compositePlaceOrderMapper ?: CompositePlaceOrderMapper(FrameworkInjection.cardValidator::collapseExpirationDate).also {
                _compositePlaceOrderMapper = it
            }
        }

        private var _storeUiMapper: StoreUiMapper? = null
        val storeUiMapper by ReadOnlyProperty { _, _ ->
            _storeUiMapper ?: StoreUiMapper(context).also {
                _storeUiMapper = it
            }
        }

        private var _upsMessageUiMapper: UPSMessageUiMapper? = null
        /**
         * brandManager.getCurrentBrand() is called once, and the cached mapper keeps that brand.
         */
        private val upsMessageUiMapper by ReadOnlyProperty { _, _ ->
            _upsMessageUiMapper ?: UPSMessageUiMapper(
                context,
                WrapperInjection.spannableStringBuilderWrapper,
                brandManager.getCurrentBrand()
            ).apply { _upsMessageUiMapper = this }
        }

        private var _deliveryUiMapper: DeliveryUiMapper? = null
        private val deliveryUiMapper by ReadOnlyProperty { _, _ ->
            _deliveryUiMapper ?: DeliveryUiMapper(context, FrameworkInjection.spannableStringProvider).apply {
                _deliveryUiMapper = this
            }
        }

        private var _payPalPaymentUiMapper: PayPalPaymentUiMapperImpl? = null
        private val payPalPaymentUiMapper by ReadOnlyProperty { _, _ ->
            _payPalPaymentUiMapper ?: PayPalPaymentUiMapperImpl(context).apply { _payPalPaymentUiMapper = this }
        }

        private var _reviewPlaceOrderUIMapper: ReviewPlaceOrderUIMapper? = null
        val reviewPlaceOrderUIMapper by ReadOnlyProperty { _, _ ->
            _reviewPlaceOrderUIMapper ?: ReviewPlaceOrderUIMapper(context).apply { _reviewPlaceOrderUIMapper = this }
        }

        private var _certonaMapper: CertonaRecommendationsUIMapper? = null
        /**
         * Reaches the brand manager through BrandManager.INSTANCE rather than the brandManager
         * name the other entries use. It also captures two feature-flag helpers at the first read.
         */
        val certonaMapper by ReadOnlyProperty { _, _ ->
            _certonaMapper ?: CertonaRecommendationsUIMapper(BrandManager.INSTANCE, FrameworkInjection.featureFlagHelper, FrameworkInjection.bagFeatureFlagsHelper).apply { _certonaMapper = this }
        }

        private var _purchaseHistoryMapper: PurchaseHistoryVisualTrackerUiMapper? = null
        /**
         * The footer mapper, the status mapper and a new SpannableStringProviderImpl are
         * constructed inline rather than taken from slots. They belong to this mapper alone, and
         * the string provider is a separate object from
         * FrameworkInjection.spannableStringProvider.
         */
        val purchaseHistoryMapper by ReadOnlyProperty { _, _ ->
            _purchaseHistoryMapper
                ?: PurchaseHistoryVisualTrackerUiMapper(
                    context, MyOrdersFooterMapper(context, SpannableStringProviderImpl()), MyOrdersStatusUiMapper(context), brandManager
                ).apply {
                    _purchaseHistoryMapper = this
                }
        }

        private var _thirdPartyPaymentsErrorsUiMapper: ThirdPartyPaymentsErrorsUiMapper? = null
        private val thirdPartyPaymentsErrorsUiMapper
            by ReadOnlyProperty { _, _ ->
                _thirdPartyPaymentsErrorsUiMapper ?: ThirdPartyPaymentsErrorsUiMapper(context).apply { _thirdPartyPaymentsErrorsUiMapper = this }
            }

        private var _validationHelper: ValidationHelper? = null
        /**
         * Gives the helper its own new empty mutable map. Because the helper is cached, that map
         * lives as long as the process and is shared by every reader of validationHelper.
         */
        private val validationHelper
            by ReadOnlyProperty { _, _ ->
                _validationHelper ?: ValidationHelper(mutableMapOf(), context).apply { _validationHelper = this }
            }

        /* Start Presentation Layer */
        private var _emailDataFieldUiMapper: EmailDataFieldUiMapper? = null
        /**
         * Shared by both guest checkout-preview implementations chosen below.
         */
        private val emailDataFieldUiMapper by ReadOnlyProperty { _, _ ->
            _emailDataFieldUiMapper ?: EmailDataFieldUiMapper(context).apply {
                _emailDataFieldUiMapper = this
            }
        }

        private var _signInJoinSegmentsUiMapper: SignInJoinSegmentsUiMapper? = null
        private val signInJoinSegmentsUiMapper by ReadOnlyProperty { _, _ ->
            _signInJoinSegmentsUiMapper ?: SignInJoinSegmentsUiMapper(context).apply { _signInJoinSegmentsUiMapper = this }
        }

        private var _checkoutPreviewGuestUiMapper: CheckoutPreviewGuestUiMapperInterface? = null
        /**
         * The slot is typed as the interface, so either implementation can be stored. The sign-in
         * gate variation is queried once, at the first read, and a later change of that flag does
         * not switch the cached implementation.
         */
        private val checkoutPreviewGuestUiMapper: CheckoutPreviewGuestUiMapperInterface by ReadOnlyProperty { _, _ ->
            _checkoutPreviewGuestUiMapper ?: when (FrameworkInjection.sharedFeatureFlagsHelper.getSignInGateVariation()) {
                // ARROW_BUTTON selects the continue-as-guest mapper. Every other variation,
                // including any added to the enum later, falls to the contact-info mapper. Both
                // receive the same email field and sign-in segment mappers and brandManager.
                SignInGateVariation.ARROW_BUTTON -> CheckoutPreviewContinueAsGuestUiMapper(emailDataFieldUiMapper, signInJoinSegmentsUiMapper, brandManager)
                else -> CheckoutPreviewContactInfoGuestUiMapper(emailDataFieldUiMapper, signInJoinSegmentsUiMapper, brandManager)
            }.apply { _checkoutPreviewGuestUiMapper = this }
        }

        private var _checkoutPreviewUiMapper: CheckoutPreviewUiMapper? = null
        /**
         * A cold read first resolves checkoutPreviewGuestUiMapper, which in turn builds the email
         * field and segment mappers.
         */
        val checkoutPreviewUiMapper by ReadOnlyProperty { _, _ ->
            _checkoutPreviewUiMapper ?: CheckoutPreviewUiMapper(context, checkoutPreviewGuestUiMapper).apply { _checkoutPreviewUiMapper = this }
        }
        /* End Presentation Layer */
        private var _klarnaExtraMerchantDataMapper: KlarnaExtraMerchantDataMapper? = null
        /**
         * Constructed without arguments and visible only to subclasses.
         */
        protected val klarnaExtraMerchantDataMapper by ReadOnlyProperty { _, _ ->
            _klarnaExtraMerchantDataMapper ?: KlarnaExtraMerchantDataMapper().apply {
                _klarnaExtraMerchantDataMapper = this
            }
        }

        private var _acceleratedAddPaymentUIMapper: AcceleratedAddPaymentUIMapper? = null
        private val acceleratedAddPaymentUIMapper by ReadOnlyProperty { _, _ ->
            _acceleratedAddPaymentUIMapper ?: AcceleratedAddPaymentUIMapper(context).apply { _acceleratedAddPaymentUIMapper = this }
        }

        private var _checkoutUiAddressMapper: CheckoutUiAddressMapper? = null
        private val checkoutUiAddressMapper by ReadOnlyProperty { _, _ ->
            _checkoutUiAddressMapper ?: CheckoutUiAddressMapper(context).apply { _checkoutUiAddressMapper = this }
        }

        private var _billingInfoCheckoutCardMapper: BillingInfoCheckoutCardMapper? = null
        /**
         * Receives the whole FrameworkInjection.cardValidator object, captured at the first read.
         */
        protected val billingInfoCheckoutCardMapper by ReadOnlyProperty { _, _ ->
            _billingInfoCheckoutCardMapper ?: BillingInfoCheckoutCardMapper(FrameworkInjection.cardValidator).apply { _billingInfoCheckoutCardMapper = this }
        }

        /**
         * Declared before its backing slot, which is safe because the lambda runs only on reads
         * after the companion has initialised. A cold read builds the card, vendor and
         * expand-collapse selector mappers in that order, and the card selector first builds
         * paymentMethodItemCheckedFormatter.
         */
        val paymentMethodSelectorUIMapper by ReadOnlyProperty { _, _ ->
            _paymentMethodSelectorUIMapper ?: PaymentMethodSelectorUIMapper(
                context,
                paymentMethodCardSelectorUIMapper,
                paymentMethodVendorSelectorUIMapper,
                paymentMethodExpandCollapseSelectorUIMapper,
                FrameworkInjection.cardValidator
            ).apply { _paymentMethodSelectorUIMapper = this }
        }

        /**
         * Assigned null when the companion initialises. A read of paymentMethodSelectorUIMapper
         * from an earlier initialiser here would have its stored instance reset by this line.
         */
        private var _paymentMethodSelectorUIMapper: PaymentMethodSelectorUIMapper? = null

        private var _paymentMethodCardSelectorUIMapper: PaymentMethodCardSelectorUIMapper? = null
        /**
         * The only reader of paymentMethodItemCheckedFormatter in this companion. It also captures
         * the checkout flag helper and the card validator once.
         */
        private val paymentMethodCardSelectorUIMapper by ReadOnlyProperty { _, _ ->
            _paymentMethodCardSelectorUIMapper ?: PaymentMethodCardSelectorUIMapper(
                context,
                paymentMethodItemCheckedFormatter,
                FrameworkInjection.checkoutFeatureFlagsHelper,
                FrameworkInjection.cardValidator
            ).apply { _paymentMethodCardSelectorUIMapper = this }
        }

        private var _paymentMethodItemCheckedFormatter: PaymentMethodItemCheckedFormatter? = null
        /**
         * Holds the same cardValidator instance that the selector mappers receive, resolved at its
         * own first read.
         */
        private val paymentMethodItemCheckedFormatter by ReadOnlyProperty { _, _ ->
            _paymentMethodItemCheckedFormatter ?: PaymentMethodItemCheckedFormatter(context, FrameworkInjection.cardValidator).apply { _paymentMethodItemCheckedFormatter = this }
        }

        private var _paymentMethodVendorSelectorUIMapper: PaymentMethodVendorSelectorUIMapper? = null
        private val paymentMethodVendorSelectorUIMapper by ReadOnlyProperty { _, _ ->
            _paymentMethodVendorSelectorUIMapper ?: PaymentMethodVendorSelectorUIMapper(context).apply { _paymentMethodVendorSelectorUIMapper = this }
        }

        private var _paymentMethodExpandCollapseSelectorUIMapper: PaymentMethodExpandCollapseSelectorUIMapper? = null
        private val paymentMethodExpandCollapseSelectorUIMapper by ReadOnlyProperty { _, _ ->
            _paymentMethodExpandCollapseSelectorUIMapper ?: PaymentMethodExpandCollapseSelectorUIMapper(context).apply { _paymentMethodExpandCollapseSelectorUIMapper = this }
        }

        private var _upsInformationMapper: UPSInformationMapper? = null
        val upsInformationMapper by ReadOnlyProperty { _, _ ->
            _upsInformationMapper ?: UPSInformationMapper().apply { _upsInformationMapper = this }
        }

        private var _giftCardListUiMapper: GiftCardListUiMapper? = null
        /**
         * Captures context and the shared spannable string provider.
         */
        val giftCardListUiMapper by ReadOnlyProperty { _, _ ->
            _giftCardListUiMapper ?: GiftCardListUiMapper(context, FrameworkInjection.spannableStringProvider).apply { _giftCardListUiMapper = this }
        }

        private var _accountLoyaltyUiStatesMapper: AccountLoyaltyUiStatesMapper? = null
        /**
         * initAccountRedesignMapper(context) is called once, at the first read, and its result is
         * kept. The mapper reuses the loyaltyHubUiMapper and customerInfoBannerMapper singletons;
         * the banner mapper is the same instance membershipUiMapper holds.
         */
        internal val accountLoyaltyUiStatesMapper by ReadOnlyProperty { _, _ ->
            _accountLoyaltyUiStatesMapper ?: AccountLoyaltyUiStatesMapper(
                initAccountRedesignMapper(context),
                loyaltyHubUiMapper,
                customerInfoBannerMapper,
                brandManager,
                context
            ).apply {
                _accountLoyaltyUiStatesMapper = this
            }
        }

        /* Start PayPal Mappers */
        private var _payPalDataMapper: PayPalDataMapper? = null
        /**
         * Constructed without arguments and stored through also.
         */
        val payPalDataMapper: PayPalDataMapper by ReadOnlyProperty { _, _ ->
            _payPalDataMapper ?: PayPalDataMapper().also { _payPalDataMapper = it }
        }

        private var _payPalPostalAddressMapper: PayPalPostalAddressMapper? = null
        val payPalPostalAddressMapper: PayPalPostalAddressMapper by ReadOnlyProperty { _, _ ->
            _payPalPostalAddressMapper ?: PayPalPostalAddressMapper().also { _payPalPostalAddressMapper = it }
        }

        private var _payPalMyBagUiMapper: PayPalMyBagUiMapperImpl? = null
        /**
         * Built from context alone. The slot and the accessor are both typed as the Impl class
         * rather than an interface.
         */
        val payPalMyBagUiMapper: PayPalMyBagUiMapperImpl by ReadOnlyProperty { _, _ ->
            _payPalMyBagUiMapper ?: PayPalMyBagUiMapperImpl(context).also { _payPalMyBagUiMapper = it }
        }
        /* End PayPal Mappers */
    }
}
