/*
 * Keeps one shared instance of each data, domain and presentation mapper and exposes it as a
 * property that callers read. Each provider pairs a private nullable backing field with a public
 * val delegated to `singleton`. That val's lambda returns the stored instance when the field is
 * set, and otherwise constructs one and records it through `also`. Providers that need other
 * mappers read those properties inside their lambda, so one read can build a whole chain of
 * mappers and fill several backing fields. Inputs such as context, accountManager,
 * stringsRepository, priceMapper, urlMapper and myBagConfig come from the surrounding scope and
 * are not created here.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.buy.mappers.CartItemDataMapper
import com.valvirex.velmedex.data.home.buy.mappers.VaultEntryDataMapper
import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderDetailsDataMapper
import com.valvirex.velmedex.data.home.profile.account.store.StoreDTOMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutAddressBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutCardBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.CompositeCheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.MyBagDataMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.shared.date.Rfc822DateTimeFormatter
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.FavoritesDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.mapper.RenneMexDataMapper
import com.valvirex.velmedex.framework.home.shared.account.AccountDataMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.UPSInformationMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.RedeemingStatusMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.ReviewPlaceOrderUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.mapper.CheckoutPreviewCartCheckoutMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.BagTypeParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.CheckoutAnalyticsDetailMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.EmptyCartRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.FavoritesRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.BannerUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.MyBagNorthStarProductCardUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardSavingsPopupUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock.ProductNotificationsOutOfStockUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProvider
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.ordersummaryvariations.MyBagOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftOrderSummaryNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftRewardsNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.TenderShiftMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutPlaceOrderParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.SimpleStoreInfoParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.ThumbnailProductsMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.SignInJoinSegmentsUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.ThirdPartyPaymentsErrorsUiMapper
import com.valvirex.velmedex.presentation.home.buy.common.helper.ProductTypeMapperHelper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.FormAddressCheckoutAddressMapper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.PointsConversionMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsUiMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.mapper.PromotionDescriptionUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.LoyaltyHubUiMapper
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
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.LoyaltyTierTrackerUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipTrackPointsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.TierProgressItemsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.EditAccountMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.strategy.PurchaseHistoryVisualTrackerUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationCardmemberExclusiveUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationNorthStarUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationsWithDecorationItemUiMapper
import com.valvirex.velmedex.presentation.home.shared.mapper.CartItemParcelableMapper
import com.valvirex.velmedex.presentation.shared.SharedCartDataUiMapper
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.ValidationHelper

/**
 * The class is abstract and extends UseCasesInjection, so it is one layer in a chain of injection
 * holders. It declares no instance members of its own. All of its state lives in the companion
 * object, so instances of subclasses share the same cached mappers instead of holding their own.
 */
abstract class MappersInjection : UseCasesInjection() {
    /**
     * The backing fields sit in the companion, so there is one copy per loaded class rather than
     * per instance. A mapper built while serving one provider is therefore the same object any
     * other caller later receives through its own property.
     */
    companion object {

        // Cached instances for mapper singletons provided elsewhere in this class
        private var _pointsConversionMapper: PointsConversionMapper? = null
        private var _priceRangeMapper: PriceRangeMapper? = null
        private var _productCardMenuOptionsUIMapper: ProductCardMenuOptionsUIMapper? = null
        private var _productCardSavingsPopupUiMapper: ProductCardSavingsPopupUiMapper? = null
        private var _productNotificationCardmemberExclusiveUiMapper: ProductNotificationCardmemberExclusiveUiMapper? = null
        private var _productNotificationNorthStarUiMapper: ProductNotificationNorthStarUiMapper? = null
        private var _productNotificationsOutOfStockUiMapper: ProductNotificationsOutOfStockUiMapper? = null
        private var _productNotificationsWithDecorationItemUiMapper: ProductNotificationsWithDecorationItemUiMapper? = null
        private var _renneMexDataMapper: RenneMexDataMapper? = null
        private var _productTypeMapperHelper: ProductTypeMapperHelper? = null
        private var _promoRewardsUiMapper: PromoRewardsUiMapper? = null
        private var _promotionDescriptionUIMapper: PromotionDescriptionUIMapper? = null
        private var _purchaseHistoryMapper: PurchaseHistoryVisualTrackerUiMapper? = null
        private var _redeemingStatusMessageUiMapper: RedeemingStatusMessageUiMapper? = null
        private var _reviewPlaceOrderUIMapper: ReviewPlaceOrderUIMapper? = null
        private var _sharedCartDataUiMapper: SharedCartDataUiMapper? = null
        private var _shippingAddressDataMapper: ShippingAddressDataMapper? = null
        private var _shippingBannerTextMapper: ShippingBannerTextMapper? = null
        private var _signInJoinSegmentsUiMapper: SignInJoinSegmentsUiMapper? = null
        private var _simpleStoreInfoParcelableMapper: SimpleStoreInfoParcelableMapper? = null
        private var _storeDTOMapper: StoreDTOMapper? = null
        private var _storeUiMapper: StoreUiMapper? = null
        private var _tenderShiftMessageUiMapper: TenderShiftMessageUiMapper? = null
        private var _thirdPartyPaymentsErrorsUiMapper: ThirdPartyPaymentsErrorsUiMapper? = null
        private var _thumbnailProductsMapper: ThumbnailProductsMapper? = null
        private var _upsInformationMapper: UPSInformationMapper? = null
        private var _upsMessageUiMapper: UPSMessageUiMapper? = null
        private var _validationHelper: ValidationHelper? = null
        private var _vaultEntryDataMapper: VaultEntryDataMapper? = null

        /**
         * This field is null until the accountDataMapper lambda first completes. From then on it
         * holds the instance that every later evaluation of that lambda hands back.
         */
        private var _accountDataMapper: AccountDataMapper? = null
        /**
         * The `?:` returns the stored object when the field is set. If the delegate's lambda is
         * evaluated more than once, it still yields the first AccountDataMapper rather than
         * building another.
         */
        val accountDataMapper: AccountDataMapper by singleton {
            // `also` writes the new object into the field before the expression returns it, so the
            // returned value and the cached value are always the same reference.
            _accountDataMapper ?: AccountDataMapper().also {
                _accountDataMapper = it
            }
        }

        private var _marketplaceUiMapper: MarketplaceUiMapper? = null
        /**
         * This uses the same cache-or-build pattern as accountDataMapper. MarketplaceUiMapper is
         * built with no arguments and no other provider here reads it, so its construction order
         * does not matter.
         */
        val marketplaceUiMapper: MarketplaceUiMapper by singleton {
            _marketplaceUiMapper ?: MarketplaceUiMapper().also {
                _marketplaceUiMapper = it
            }
        }

        private var _donationsRedemptionUiMapper: DonationsRedemptionUiMapper? = null
        val donationsRedemptionUiMapper: DonationsRedemptionUiMapper by singleton {
            // Unlike its neighbours, this mapper takes context. Context must be ready whenever
            // this property is first read, including indirectly, because loyaltyHubUiMapper reads
            // it during its own construction.
            _donationsRedemptionUiMapper ?: DonationsRedemptionUiMapper(context).also {
                _donationsRedemptionUiMapper = it
            }
        }

        private var _rewardRedemptionUiMapper: RewardRedemptionUiMapper? = null
        val rewardRedemptionUiMapper: RewardRedemptionUiMapper by singleton {
            // This is a standalone mapper with no constructor inputs, so building it never
            // triggers any other provider.
            _rewardRedemptionUiMapper ?: RewardRedemptionUiMapper().also {
                _rewardRedemptionUiMapper = it
            }
        }

        private var _gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider? = null
        val gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider by singleton {
            // This is a no-argument provider. It shares no inputs with the loyalty chain below, so
            // it can be read at any point.
            _gapIncCardOfferingDetailsProvider ?: GapIncCardOfferingDetailsProvider().also {
                _gapIncCardOfferingDetailsProvider = it
            }
        }

        // loyalty mappers
        private var _loyaltyTierTrackerUiMapper: LoyaltyTierTrackerUiMapper? = null
        /**
         * customerInfoBannerMapper passes this instance on. A cold read of that banner mapper
         * builds this one as a side effect and stores it here, so a later direct read returns the
         * same object.
         */
        val loyaltyTierTrackerUiMapper: LoyaltyTierTrackerUiMapper by singleton {
            _loyaltyTierTrackerUiMapper ?: LoyaltyTierTrackerUiMapper().also {
                _loyaltyTierTrackerUiMapper = it
            }
        }

        private var _tierProgressItemsUiMapper: TierProgressItemsUiMapper? = null
        /**
         * This mapper has no dependencies and no other provider in this companion reads it.
         */
        val tierProgressItemsUiMapper: TierProgressItemsUiMapper by singleton {
            _tierProgressItemsUiMapper ?: TierProgressItemsUiMapper().also {
                _tierProgressItemsUiMapper = it
            }
        }

        private var _membershipUiMapper: MembershipUiMapper? = null
        /**
         * loyaltyHubUiMapper takes this as its first argument, so the hub and any direct reader of
         * membershipUiMapper share this one instance.
         */
        val membershipUiMapper: MembershipUiMapper by singleton {
            _membershipUiMapper ?: MembershipUiMapper().also {
                _membershipUiMapper = it
            }
        }

        private var _memberPerksUiMapper: MemberPerksUiMapper? = null
        /**
         * memberPerksUiMapper is built independently of memberPerksHelper further down. Neither
         * one is passed into the other here.
         */
        val memberPerksUiMapper: MemberPerksUiMapper by singleton {
            _memberPerksUiMapper ?: MemberPerksUiMapper().also {
                _memberPerksUiMapper = it
            }
        }

        private var _brandBackgroundProvider: BrandBackgroundProvider? = null
        /**
         * Two providers take this as an input: customerInfoBannerMapper and
         * myBagUiMapperTenderShiftRewardsNorthStar. Whichever is read first creates it, and the
         * other then receives that same stored instance through the `?:`.
         */
        val brandBackgroundProvider: BrandBackgroundProvider by singleton {
            _brandBackgroundProvider ?: BrandBackgroundProvider().also {
                _brandBackgroundProvider = it
            }
        }

        private var _birthdayOfferSheetUIMapper: BirthdayOfferSheetUIMapper? = null
        /**
         * This is one of several member-perks sheet mappers built with no arguments. Each keeps
         * its own backing field and none depends on another.
         */
        val birthdayOfferSheetUIMapper: BirthdayOfferSheetUIMapper by singleton {
            _birthdayOfferSheetUIMapper ?: BirthdayOfferSheetUIMapper().also {
                _birthdayOfferSheetUIMapper = it
            }
        }

        private var _chooseYourOwnSaleSheetUIMapper: ChooseYourOwnSaleSheetUIMapper? = null
        /**
         * The same pattern applies here. Reading this property builds only
         * ChooseYourOwnSaleSheetUIMapper.
         */
        val chooseYourOwnSaleSheetUIMapper: ChooseYourOwnSaleSheetUIMapper by singleton {
            _chooseYourOwnSaleSheetUIMapper ?: ChooseYourOwnSaleSheetUIMapper().also {
                _chooseYourOwnSaleSheetUIMapper = it
            }
        }

        private var _bounceBackOffersUIMapper: BounceBackOffersUIMapper? = null
        val bounceBackOffersUIMapper: BounceBackOffersUIMapper by singleton {
            _bounceBackOffersUIMapper ?: BounceBackOffersUIMapper().also {
                _bounceBackOffersUIMapper = it
            }
        }

        private var _otherBenefitsUiMapper: OtherBenefitsUiMapper? = null
        val otherBenefitsUiMapper: OtherBenefitsUiMapper by singleton {
            _otherBenefitsUiMapper ?: OtherBenefitsUiMapper().also {
                _otherBenefitsUiMapper = it
            }
        }

        private var _customerInfoBannerMapper: CustomerInfoBannerMapper? = null
        /**
         * On a cold read, brandBackgroundProvider is evaluated first, then
         * loyaltyTierTrackerUiMapper, and each is built if its field is still null. Only then is
         * the banner constructed. A provider must never read, directly or through others, a
         * property that reads it back, or this chain of lambdas would recurse.
         */
        val customerInfoBannerMapper: CustomerInfoBannerMapper by singleton {
            _customerInfoBannerMapper ?: CustomerInfoBannerMapper(
                brandBackgroundProvider,
                loyaltyTierTrackerUiMapper
            ).also {
                // The field is assigned only after both arguments resolve and the constructor
                // returns. If any of those steps throws, this field stays null, and the next
                // evaluation of the lambda starts again from the dependency reads.
                _customerInfoBannerMapper = it
            }
        }

        private var _levelUpToCardMemberUIMapper: LevelUpToCardMemberUIMapper? = null
        val levelUpToCardMemberUIMapper: LevelUpToCardMemberUIMapper by singleton {
            _levelUpToCardMemberUIMapper ?: LevelUpToCardMemberUIMapper().also {
                _levelUpToCardMemberUIMapper = it
            }
        }

        private var _brandExclusivesUIMapper: BrandExclusivesUIMapper? = null
        val brandExclusivesUIMapper: BrandExclusivesUIMapper by singleton {
            _brandExclusivesUIMapper ?: BrandExclusivesUIMapper().also {
                _brandExclusivesUIMapper = it
            }
        }

        private var _membershipBenefitsUIMapper: MembershipBenefitsUIMapper? = null
        val membershipBenefitsUIMapper: MembershipBenefitsUIMapper by singleton {
            _membershipBenefitsUIMapper ?: MembershipBenefitsUIMapper().also {
                _membershipBenefitsUIMapper = it
            }
        }

        private var _membershipTrackPointsUiMapper: MembershipTrackPointsUiMapper? = null
        val membershipTrackPointsUiMapper: MembershipTrackPointsUiMapper by singleton {
            _membershipTrackPointsUiMapper ?: MembershipTrackPointsUiMapper().also {
                _membershipTrackPointsUiMapper = it
            }
        }

        private var _loyaltyHubUiMapper: LoyaltyHubUiMapper? = null
        val loyaltyHubUiMapper: LoyaltyHubUiMapper by singleton {
            // The four arguments are read in order: membershipUiMapper,
            // membershipTrackPointsUiMapper, donationsRedemptionUiMapper (which itself needs
            // context), then accountManager from the surrounding scope. For example, when all
            // fields are null, one read of loyaltyHubUiMapper constructs four objects and fills
            // four backing fields.
            _loyaltyHubUiMapper ?: LoyaltyHubUiMapper(
                membershipUiMapper,
                membershipTrackPointsUiMapper,
                donationsRedemptionUiMapper,
                accountManager
            ).also {
                // The hub is cached only after all three mapper dependencies are stored. A second
                // read returns the same hub without touching the dependency providers again.
                _loyaltyHubUiMapper = it
            }
        }


        private var _bagTypeParcelableMapper: BagTypeParcelableMapper? = null
        /**
         * BagTypeParcelableMapper has no inputs. This is the plain cache-or-build form.
         */
        val bagTypeParcelableMapper: BagTypeParcelableMapper by singleton {
            _bagTypeParcelableMapper ?: BagTypeParcelableMapper().also {
                _bagTypeParcelableMapper = it
            }
        }

        private var _checkoutPreviewCartCheckoutMapper: CheckoutPreviewCartCheckoutMapper? = null
        val checkoutPreviewCartCheckoutMapper: CheckoutPreviewCartCheckoutMapper by singleton {
            // The elvis operator is split across two lines here, but the behaviour matches the
            // single-line providers: it returns the cached instance, or builds, stores and returns
            // a new one.
            _checkoutPreviewCartCheckoutMapper
                ?: CheckoutPreviewCartCheckoutMapper().also {
                    _checkoutPreviewCartCheckoutMapper = it
                }
        }

        private var _bannerUIMapper: BannerUIMapper? = null
        val bannerUIMapper: BannerUIMapper by singleton {
            _bannerUIMapper ?: BannerUIMapper().also {
                _bannerUIMapper = it
            }
        }

        private var _barclaysUiMapper: BarclaysCardUiMapper? = null
        val barclaysUiMapper: BarclaysCardUiMapper by singleton {
            // This mapper takes stringsRepository, as do editAccountMapper and
            // myOrderDetailsDataMapper. Each receives whatever stringsRepository resolves to at
            // the moment that particular mapper is first constructed.
            _barclaysUiMapper ?: BarclaysCardUiMapper(stringsRepository).also {
                _barclaysUiMapper = it
            }
        }

        private var _cartItemDataMapper: CartItemDataMapper? = null
        /**
         * This is the data-layer cart item mapper. cartItemMapper and cartItemParcelableMapper
         * below are separate types with separate fields, and none of the three is passed into
         * another here.
         */
        val cartItemDataMapper: CartItemDataMapper by singleton {
            _cartItemDataMapper ?: CartItemDataMapper().also {
                _cartItemDataMapper = it
            }
        }

        private var _cartItemMapper: CartItemMapper? = null
        /**
         * This is the domain cart item mapper, built with no arguments and cached in its own
         * field.
         */
        val cartItemMapper: CartItemMapper by singleton {
            _cartItemMapper ?: CartItemMapper().also {
                _cartItemMapper = it
            }
        }

        private var _cartItemParcelableMapper: CartItemParcelableMapper? = null
        /**
         * This is the presentation cart item mapper. It is cached independently of the data and
         * domain cart item mappers above.
         */
        val cartItemParcelableMapper: CartItemParcelableMapper by singleton {
            _cartItemParcelableMapper ?: CartItemParcelableMapper().also {
                _cartItemParcelableMapper = it
            }
        }

        private var _checkoutAddressBodyMapper: CheckoutAddressBodyMapper? = null
        /**
         * compositeCheckoutDataMapper takes this as its second argument. Reading it alone builds
         * only this mapper.
         */
        val checkoutAddressBodyMapper: CheckoutAddressBodyMapper by singleton {
            _checkoutAddressBodyMapper ?: CheckoutAddressBodyMapper().also {
                _checkoutAddressBodyMapper = it
            }
        }

        private var _checkoutAnalyticsDetailMapper: CheckoutAnalyticsDetailMapper? = null
        /**
         * CheckoutAnalyticsDetailMapper is standalone. No provider in this companion reads it.
         */
        val checkoutAnalyticsDetailMapper: CheckoutAnalyticsDetailMapper by singleton {
            _checkoutAnalyticsDetailMapper ?: CheckoutAnalyticsDetailMapper().also {
                _checkoutAnalyticsDetailMapper = it
            }
        }


        private var _checkoutCardBodyMapper: CheckoutCardBodyMapper? = null
        /**
         * compositeCheckoutDataMapper takes this as its third argument, so the composite and
         * direct readers share this object.
         */
        val checkoutCardBodyMapper: CheckoutCardBodyMapper by singleton {
            _checkoutCardBodyMapper ?: CheckoutCardBodyMapper().also {
                _checkoutCardBodyMapper = it
            }
        }

        private var _checkoutDataMapper: CheckoutDataMapper? = null
        /**
         * compositeCheckoutDataMapper takes this as its first argument.
         */
        val checkoutDataMapper: CheckoutDataMapper by singleton {
            _checkoutDataMapper ?: CheckoutDataMapper().also {
                _checkoutDataMapper = it
            }
        }

        private var _memberPerksHelper: MemberPerksHelper? = null
        val memberPerksHelper: MemberPerksHelper by singleton {
            // This helper needs both context and accountManager. Both must be usable before the
            // helper's first read, or construction fails and the field stays null.
            _memberPerksHelper ?: MemberPerksHelper(context, accountManager).also {
                _memberPerksHelper = it
            }
        }

        private var _compositeCheckoutDataMapper: CompositeCheckoutDataMapper? = null
        val compositeCheckoutDataMapper: CompositeCheckoutDataMapper by singleton {
            // Arguments are read left to right: checkoutDataMapper, checkoutAddressBodyMapper,
            // checkoutCardBodyMapper. On a cold start, this one read builds all four objects. If
            // some of the three were read earlier, their stored instances are reused and only the
            // missing ones are constructed.
            _compositeCheckoutDataMapper ?: CompositeCheckoutDataMapper(
                checkoutDataMapper, checkoutAddressBodyMapper, checkoutCardBodyMapper
            ).also {
                _compositeCheckoutDataMapper = it
            }
        }

        private var _rfc822DateTimeFormatter: Rfc822DateTimeFormatter? = null
        val rfc822DateTimeFormatter: Rfc822DateTimeFormatter by singleton {
            // The date formatter is cached like the mappers. Every reader of
            // rfc822DateTimeFormatter gets the single stored instance.
            _rfc822DateTimeFormatter ?: Rfc822DateTimeFormatter().also {
                _rfc822DateTimeFormatter = it
            }
        }

        private var _checkoutParcelableMapper: CheckoutParcelableMapper? = null
        val checkoutParcelableMapper: CheckoutParcelableMapper by singleton {
            // CheckoutParcelableMapper has no inputs. checkoutPlaceOrderParcelableMapper below is
            // a different type with its own field.
            _checkoutParcelableMapper ?: CheckoutParcelableMapper().also {
                _checkoutParcelableMapper = it
            }
        }

        private var _checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper? = null
        val checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper by singleton {
            // This is the plain cache-or-build pattern, with no dependencies on other providers.
            _checkoutPlaceOrderParcelableMapper ?: CheckoutPlaceOrderParcelableMapper().also {
                _checkoutPlaceOrderParcelableMapper = it
            }
        }

        private var _editAccountMapper: EditAccountMapper? = null
        val editAccountMapper: EditAccountMapper by singleton {
            // stringsRepository is captured when the constructor runs. The cached mapper keeps
            // that reference for all later reads.
            _editAccountMapper ?: EditAccountMapper(stringsRepository).also {
                _editAccountMapper = it
            }
        }

        private var _emptyCartRecommendationsUIMapper: EmptyCartRecommendationsUIMapper? = null
        val emptyCartRecommendationsUIMapper: EmptyCartRecommendationsUIMapper by singleton {
            // This is a no-argument mapper with no links to the other bag mappers in this
            // companion.
            _emptyCartRecommendationsUIMapper ?: EmptyCartRecommendationsUIMapper().also {
                _emptyCartRecommendationsUIMapper = it
            }
        }

        private var _favoritesDataMapper: FavoritesDataMapper? = null
        val favoritesDataMapper: FavoritesDataMapper by singleton {
            // Named arguments bind priceMapper and urlMapper to the matching parameters, so the
            // two cannot be swapped by reordering. Neither value is built in this companion; both
            // are resolved from the surrounding scope.
            _favoritesDataMapper ?: FavoritesDataMapper(
                priceMapper = priceMapper,
                urlMapper = urlMapper
            ).also {
                _favoritesDataMapper = it
            }
        }

        private var _favoritesRecommendationsUIMapper: FavoritesRecommendationsUIMapper? = null
        val favoritesRecommendationsUIMapper: FavoritesRecommendationsUIMapper by singleton {
            // This is independent of favoritesDataMapper. The two are cached separately and
            // neither is passed into the other.
            _favoritesRecommendationsUIMapper ?: FavoritesRecommendationsUIMapper().also {
                _favoritesRecommendationsUIMapper = it
            }
        }

        private var _formAddressMapper: FormAddressMapper? = null
        val formAddressMapper: FormAddressMapper by singleton {
            // formAddressMapper and formAddressCheckoutMapper are different types with different
            // backing fields. Reading one does not build the other.
            _formAddressMapper ?: FormAddressMapper().also {
                _formAddressMapper = it
            }
        }

        private var _formAddressCheckoutAddressMapper: FormAddressCheckoutAddressMapper? = null
        /**
         * The public name formAddressCheckoutMapper differs from the backing field
         * _formAddressCheckoutAddressMapper. Callers must use the property name, and the field
         * stays private.
         */
        val formAddressCheckoutMapper: FormAddressCheckoutAddressMapper by singleton {
            _formAddressCheckoutAddressMapper ?: FormAddressCheckoutAddressMapper().also {
                _formAddressCheckoutAddressMapper = it
            }
        }

        private var _myBagDataMapper: MyBagDataMapper? = null
        val myBagDataMapper: MyBagDataMapper by singleton {
            // myBagConfig.showMockCode is read once, when this mapper is first constructed, and
            // the value is passed into the constructor. A later change to that config does not
            // reach the cached MyBagDataMapper held in the field.
            _myBagDataMapper ?: MyBagDataMapper(myBagConfig.showMockCode).also {
                _myBagDataMapper = it
            }
        }

        private var _myBagNorthStarProductCardUIMapper: MyBagNorthStarProductCardUIMapper? =
            null
        /**
         * This mapper is built with no arguments and is not shared with the order-summary chain
         * below.
         */
        val myBagNorthStarProductCardUIMapper: MyBagNorthStarProductCardUIMapper by singleton {
            _myBagNorthStarProductCardUIMapper ?: MyBagNorthStarProductCardUIMapper().also {
                _myBagNorthStarProductCardUIMapper = it
            }
        }

        private var _myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider? = null
        /**
         * MyBagUiMapperMessageProvider has no inputs. No provider in this companion passes it on.
         */
        val myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider by singleton {
            _myBagUiMapperMessageProvider ?: MyBagUiMapperMessageProvider().also {
                _myBagUiMapperMessageProvider = it
            }
        }

        private var _myBagUiMapperTenderShiftOrderSummaryNorthStar: MyBagUiMapperTenderShiftOrderSummaryNorthStar? =
            null
        /**
         * Building this first reads tenderShiftMessageUiMapper by name. Whatever that property
         * yields is captured in the constructor and then cached together with this object.
         */
        val myBagUiMapperTenderShiftOrderSummaryNorthStar: MyBagUiMapperTenderShiftOrderSummaryNorthStar by singleton {
            _myBagUiMapperTenderShiftOrderSummaryNorthStar
                ?: MyBagUiMapperTenderShiftOrderSummaryNorthStar(
                    tenderShiftMessageUiMapper
                ).also {
                    _myBagUiMapperTenderShiftOrderSummaryNorthStar = it
                }
        }

        private var _myBagUiMapperTenderShiftRewardsNorthStar: MyBagUiMapperTenderShiftRewardsNorthStar? =
            null
        val myBagUiMapperTenderShiftRewardsNorthStar: MyBagUiMapperTenderShiftRewardsNorthStar by singleton {
            // Reuses brandBackgroundProvider. If customerInfoBannerMapper was read earlier, the
            // provider stored by that read is passed in here; otherwise this read creates and
            // stores it.
            _myBagUiMapperTenderShiftRewardsNorthStar
                ?: MyBagUiMapperTenderShiftRewardsNorthStar(brandBackgroundProvider).also {
                    _myBagUiMapperTenderShiftRewardsNorthStar = it
                }
        }

        private var _myBagOrderSummaryUiMapperWithSavingsBreakdown: MyBagOrderSummaryUiMapperWithSavingsBreakdown? =
            null
        val myBagOrderSummaryUiMapperWithSavingsBreakdown: MyBagOrderSummaryUiMapperWithSavingsBreakdown by singleton {
            // This is the deepest chain in the companion. A cold read builds the order-summary
            // tender shift mapper (reading tenderShiftMessageUiMapper on the way), then the
            // rewards tender shift mapper (reading brandBackgroundProvider), then this mapper. At
            // most, it fills three of this companion's backing fields in that order.
            _myBagOrderSummaryUiMapperWithSavingsBreakdown
                ?: MyBagOrderSummaryUiMapperWithSavingsBreakdown(
                    myBagUiMapperTenderShiftOrderSummaryNorthStar,
                    myBagUiMapperTenderShiftRewardsNorthStar
                ).also {
                    // This is stored only after both tender shift mappers are resolved. Later
                    // reads return it without touching either of them.
                    _myBagOrderSummaryUiMapperWithSavingsBreakdown = it
                }
        }

        private var _myOrderDetailsDataMapper: MyOrderDetailsDataMapper? = null
        val myOrderDetailsDataMapper: MyOrderDetailsDataMapper by singleton {
            // This is the last stringsRepository consumer. Like the other two, it captures the
            // repository at construction and keeps using that reference from its cached field.
            _myOrderDetailsDataMapper ?: MyOrderDetailsDataMapper(stringsRepository).also {
                _myOrderDetailsDataMapper = it
            }
        }
    }
}
