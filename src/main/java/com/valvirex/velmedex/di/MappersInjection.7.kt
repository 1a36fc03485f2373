/*
 * Builds the app's mappers and UI helpers as shared single instances and wires them into one
 * another. Each entry pairs a private delegate, made by singleton from a factory lambda, with a
 * public property read through that delegate, so every reader of a property gets the same object.
 * Factories read other properties, often ones declared further down. This works only because a
 * lambda runs when its property is first read, after the companion has created every delegate.
 * Composite mappers such as loyaltyHubUiMapper and compositeCheckoutDataMapper sit at the top of
 * dependency chains, so reading one builds everything beneath it that does not yet exist.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.buy.mappers.CartItemDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutAddressBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutCardBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.CompositeCheckoutDataMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.shared.date.Rfc822DateTimeFormatter
import com.valvirex.velmedex.framework.home.shared.account.AccountDataMapper
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.mapper.CheckoutPreviewCartCheckoutMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.BagTypeParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.CheckoutAnalyticsDetailMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.BannerUIMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutPlaceOrderParcelableMapper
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
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider
import com.valvirex.velmedex.presentation.home.shared.mapper.CartItemParcelableMapper

/**
 * The class has no members of its own beyond the companion, so it extends UseCasesInjection in the
 * injection chain; everything here is reached as a companion member, for example
 * MappersInjection.cartItemMapper.
 */
abstract class MappersInjection : UseCasesInjection() {
    companion object {
        /**
         * Needs no dependencies; the same instance is later handed positionally to
         * compositeCheckoutDataMapper, so checkout and any other reader of accountDataMapper share
         * it.
         */
        private val accountDataMapperDelegate = singleton { AccountDataMapper() }
        val accountDataMapper: AccountDataMapper by accountDataMapperDelegate

        /**
         * knowMoreUiMapper is shared with the donations and reward redemption mappers below; the
         * parameter is named knowMoreMapper here and in RewardRedemptionUiMapper but
         * knowMoreUiMapper in DonationsRedemptionUiMapper, so named arguments must follow each
         * constructor.
         */
        private val marketplaceUiMapperDelegate = singleton {
            MarketplaceUiMapper(
                knowMoreMapper = knowMoreUiMapper,
                redemptionsHubUiMapper = redemptionsHubUiMapper
            )
        }
        val marketplaceUiMapper: MarketplaceUiMapper by marketplaceUiMapperDelegate

        private val donationsRedemptionUiMapperDelegate = singleton { DonationsRedemptionUiMapper(knowMoreUiMapper = knowMoreUiMapper) }
        val donationsRedemptionUiMapper: DonationsRedemptionUiMapper by donationsRedemptionUiMapperDelegate

        private val rewardRedemptionUiMapperDelegate = singleton { RewardRedemptionUiMapper(knowMoreMapper = knowMoreUiMapper) }
        val rewardRedemptionUiMapper: RewardRedemptionUiMapper by rewardRedemptionUiMapperDelegate

        private val gapIncCardOfferingDetailsProviderDelegate = singleton { GapIncCardOfferingDetailsProvider() }
        val gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider by gapIncCardOfferingDetailsProviderDelegate

        /**
         * Reads tierProgressItemsUiMapper and customerInfoBannerMapper, whose delegates are
         * declared further down. If this lambda ran at delegate creation instead of on first read,
         * those later delegates would not exist yet.
         */
        private val loyaltyTierTrackerUiMapperDelegate = singleton {
            LoyaltyTierTrackerUiMapper(
                tierProgressItemsUiMapper = tierProgressItemsUiMapper,
                tierBannerUiMapper = tierBannerUiMapper,
                customerInfoBannerMapper = customerInfoBannerMapper
            )
        }
        val loyaltyTierTrackerUiMapper: LoyaltyTierTrackerUiMapper by loyaltyTierTrackerUiMapperDelegate

        private val tierProgressItemsUiMapperDelegate = singleton { TierProgressItemsUiMapper() }
        val tierProgressItemsUiMapper: TierProgressItemsUiMapper by tierProgressItemsUiMapperDelegate

        /**
         * membershipBenefitsUIMapper goes in under the parameter name benefitsUiMapper; it is the
         * same instance any other reader of membershipBenefitsUIMapper receives.
         */
        private val membershipUiMapperDelegate = singleton {
            MembershipUiMapper(
                loyaltyCardMapper = loyaltyCardMapper,
                benefitsUiMapper = membershipBenefitsUIMapper
            )
        }
        val membershipUiMapper: MembershipUiMapper by membershipUiMapperDelegate

        /**
         * Reading memberPerksUiMapper builds the other-benefits, bounce-back, brand-exclusives and
         * level-up mappers if not yet made, and through them brandBackgroundProvider,
         * memberPerksHelper and customerInfoBannerMapper.
         */
        private val memberPerksUiMapperDelegate = singleton {
            MemberPerksUiMapper(
                otherBenefitsUiMapper = otherBenefitsUiMapper,
                bounceBackOffersUIMapper = bounceBackOffersUIMapper,
                brandExclusivesUIMapper = brandExclusivesUIMapper,
                levelUpToCardMemberUIMapper = levelUpToCardMemberUIMapper
            )
        }
        val memberPerksUiMapper: MemberPerksUiMapper by memberPerksUiMapperDelegate

        /**
         * One BrandBackgroundProvider is the brand background source for the birthday,
         * choose-your-own-sale, bounce-back and other-benefits mappers, so all of them resolve
         * brand backgrounds from the same object.
         */
        private val brandBackgroundProviderDelegate = singleton { BrandBackgroundProvider() }
        val brandBackgroundProvider: BrandBackgroundProvider by brandBackgroundProviderDelegate

        /**
         * The birthday, choose-your-own-sale and bounce-back mappers take their info icon from
         * memberOffersHelper, while the other-benefits and brand-exclusives mappers take it from
         * memberPerksHelper; rewardFramework fills the drawable or framework slot in all five.
         */
        private val birthdayOfferSheetUIMapperDelegate = singleton {
            BirthdayOfferSheetUIMapper(
                infoIconProvider = memberOffersHelper,
                backgroundDrawableProvider = rewardFramework,
                backgroundColorProvider = brandBackgroundProvider
            )
        }
        val birthdayOfferSheetUIMapper: BirthdayOfferSheetUIMapper by birthdayOfferSheetUIMapperDelegate

        /**
         * Same three sources as the birthday mapper, but here the brand provider is passed under
         * the parameter name brandBackgroundProvider rather than backgroundColorProvider.
         */
        private val chooseYourOwnSaleSheetUIMapperDelegate = singleton {
            ChooseYourOwnSaleSheetUIMapper(
                infoIconDrawableProvider = memberOffersHelper,
                backgroundDrawableProvider = rewardFramework,
                brandBackgroundProvider = brandBackgroundProvider
            )
        }
        val chooseYourOwnSaleSheetUIMapper: ChooseYourOwnSaleSheetUIMapper by chooseYourOwnSaleSheetUIMapperDelegate

        private val bounceBackOffersUIMapperDelegate = singleton {
            BounceBackOffersUIMapper(
                infoIconDrawableProvider = memberOffersHelper,
                backgroundDrawableProvider = rewardFramework,
                backgroundColorProvider = brandBackgroundProvider
            )
        }
        val bounceBackOffersUIMapper: BounceBackOffersUIMapper by bounceBackOffersUIMapperDelegate

        private val otherBenefitsUiMapperDelegate = singleton {
            OtherBenefitsUiMapper(
                infoIconDrawableProvider = memberPerksHelper,
                frameworkProvider = rewardFramework,
                brandBackgroundProvider = brandBackgroundProvider
            )
        }
        /**
         * Private, unlike its siblings: outside this companion the instance is only reachable
         * through memberPerksUiMapper, which receives it at construction.
         */
        private val otherBenefitsUiMapper: OtherBenefitsUiMapper by otherBenefitsUiMapperDelegate

        /**
         * contextHelper is the constructor's only argument, passed positionally;
         * loyaltyTierTrackerUiMapper and levelUpToCardMemberUIMapper both receive this same banner
         * mapper.
         */
        private val customerInfoBannerMapperDelegate = singleton { CustomerInfoBannerMapper(contextHelper) }
        val customerInfoBannerMapper: CustomerInfoBannerMapper by customerInfoBannerMapperDelegate

        private val levelUpToCardMemberUIMapperDelegate = singleton {
            LevelUpToCardMemberUIMapper(customerInfoBannerMapper = customerInfoBannerMapper)
        }
        val levelUpToCardMemberUIMapper: LevelUpToCardMemberUIMapper by levelUpToCardMemberUIMapperDelegate

        private val brandExclusivesUIMapperDelegate = singleton {
            BrandExclusivesUIMapper(
                infoIconDrawableProvider = memberPerksHelper,
                frameworkProvider = rewardFramework
            )
        }
        val brandExclusivesUIMapper: BrandExclusivesUIMapper by brandExclusivesUIMapperDelegate

        /**
         * benefitIconFrameworkProvider is its only dependency, so membershipUiMapper reaches
         * benefit icons solely through this mapper.
         */
        private val membershipBenefitsUIMapperDelegate = singleton {
            MembershipBenefitsUIMapper(
                benefitIconFrameworkProvider = benefitIconFrameworkProvider
            )
        }
        val membershipBenefitsUIMapper: MembershipBenefitsUIMapper by membershipBenefitsUIMapperDelegate

        /**
         * gapOldRoseBackgroundDrawable is also given to bannerUIMapper, so both mappers draw from
         * one background source.
         */
        private val membershipTrackPointsUiMapperDelegate = singleton {
            MembershipTrackPointsUiMapper(gapOldRoseBackgroundDrawable = gapOldRoseBackgroundDrawable)
        }
        val membershipTrackPointsUiMapper: MembershipTrackPointsUiMapper by membershipTrackPointsUiMapperDelegate

        /**
         * Top of the loyalty graph. The first read constructs the marketplace, membership,
         * tier-tracker and member-perks mappers and, transitively, every helper they need. Each
         * sub-mapper is taken from its own property, so one already read elsewhere is the same
         * instance the hub holds. The factories form no cycle; a mapper that led back to itself
         * through these lambdas could never finish construction.
         */
        private val loyaltyHubUiMapperDelegate = singleton {
            LoyaltyHubUiMapper(
                marketplaceUiMapper = marketplaceUiMapper,
                membershipUiMapper = membershipUiMapper,
                loyaltyTierTrackerUiMapper = loyaltyTierTrackerUiMapper,
                memberPerksUiMapper = memberPerksUiMapper,
                loyaltyFactory = loyaltyFactory
            )
        }
        val loyaltyHubUiMapper: LoyaltyHubUiMapper by loyaltyHubUiMapperDelegate

        /**
         * bagMapper is the only input, so bag types reach parcelable form through that one mapper.
         */
        private val bagTypeParcelableMapperDelegate = singleton { BagTypeParcelableMapper(bagMapper = bagMapper) }
        val bagTypeParcelableMapper: BagTypeParcelableMapper by bagTypeParcelableMapperDelegate

        /**
         * Depends on a use case as well as a mapper: eCommerceTransactionUseCase sits beside the
         * cartItemMapper that cartItemParcelableMapper also uses.
         */
        private val checkoutPreviewCartCheckoutMapperDelegate = singleton {
            CheckoutPreviewCartCheckoutMapper(cartItemMapper = cartItemMapper, eCommerceTransactionUseCase = eCommerceTransactionUseCase)
        }
        val checkoutPreviewCartCheckoutMapper: CheckoutPreviewCartCheckoutMapper by checkoutPreviewCartCheckoutMapperDelegate

        private val bannerUIMapperDelegate = singleton { BannerUIMapper(gapOldRoseBackgroundDrawable = gapOldRoseBackgroundDrawable) }
        val bannerUIMapper: BannerUIMapper by bannerUIMapperDelegate

        private val barclaysUiMapperDelegate = singleton { BarclaysCardUiMapper() }
        val barclaysUiMapper: BarclaysCardUiMapper by barclaysUiMapperDelegate

        private val cartItemDataMapperDelegate = singleton { CartItemDataMapper() }
        val cartItemDataMapper: CartItemDataMapper by cartItemDataMapperDelegate

        /**
         * Shared by the checkout preview mapper and the parcelable cart mapper; it combines
         * weightMapper and skuItemMapper, so both consumers map cart items identically.
         */
        private val cartItemMapperDelegate = singleton {
            CartItemMapper(
                weightMapper = weightMapper,
                skuItemMapper = skuItemMapper
            )
        }
        val cartItemMapper: CartItemMapper by cartItemMapperDelegate

        private val cartItemParcelableMapperDelegate = singleton { CartItemParcelableMapper(cartItemMapper = cartItemMapper) }
        val cartItemParcelableMapper: CartItemParcelableMapper by cartItemParcelableMapperDelegate

        /**
         * Address and card body mappers have the same shape, each pairing contextHelper with its
         * own repository; checkoutDataMapper consumes both.
         */
        private val checkoutAddressBodyMapperDelegate = singleton {
            CheckoutAddressBodyMapper(
                contextHelper = contextHelper,
                checkoutAddressBodyRepository = checkoutAddressBodyRepository
            )
        }
        val checkoutAddressBodyMapper: CheckoutAddressBodyMapper by checkoutAddressBodyMapperDelegate

        /**
         * Takes contextHelper positionally as its only argument, like customerInfoBannerMapper.
         */
        private val checkoutAnalyticsDetailMapperDelegate = singleton {
            CheckoutAnalyticsDetailMapper(contextHelper)
        }
        val checkoutAnalyticsDetailMapper: CheckoutAnalyticsDetailMapper by checkoutAnalyticsDetailMapperDelegate

        private val checkoutCardBodyMapperDelegate = singleton {
            CheckoutCardBodyMapper(
                contextHelper = contextHelper,
                checkoutCardBodyRepository = checkoutCardBodyRepository
            )
        }
        val checkoutCardBodyMapper: CheckoutCardBodyMapper by checkoutCardBodyMapperDelegate

        /**
         * Arguments are positional: the card body mapper first, the address body mapper second, in
         * the constructor's order.
         */
        private val checkoutDataMapperDelegate = singleton {
            CheckoutDataMapper(checkoutCardBodyMapper, checkoutAddressBodyMapper)
        }
        val checkoutDataMapper: CheckoutDataMapper by checkoutDataMapperDelegate

        /**
         * Declared after the mappers that read it, which is allowed only because their factories
         * run on first read.
         */
        private val memberPerksHelperDelegate = singleton { MemberPerksHelper() }
        val memberPerksHelper: MemberPerksHelper by memberPerksHelperDelegate

        /**
         * Reading this builds accountDataMapper and barclaysUiMapper, plus the chain from
         * checkoutDataMapper down to the card and address body mappers and their repositories. The
         * positional order (account, checkout data, card UI) must match the constructor.
         */
        private val compositeCheckoutDataMapperDelegate = singleton {
            CompositeCheckoutDataMapper(
                accountDataMapper,
                checkoutDataMapper,
                barclaysUiMapper
            )
        }
        val compositeCheckoutDataMapper: CompositeCheckoutDataMapper by compositeCheckoutDataMapperDelegate

        /**
         * One formatter instance is handed to checkoutParcelableMapper as its dateFormatter, so
         * checkout dates are formatted by a single shared object.
         */
        private val rfc822DateTimeFormatterDelegate = singleton { Rfc822DateTimeFormatter() }
        val rfc822DateTimeFormatter: Rfc822DateTimeFormatter by rfc822DateTimeFormatterDelegate

        private val checkoutParcelableMapperDelegate = singleton { CheckoutParcelableMapper(dateFormatter = rfc822DateTimeFormatter) }
        val checkoutParcelableMapper: CheckoutParcelableMapper by checkoutParcelableMapperDelegate

        /**
         * Needs no dependencies, unlike checkoutParcelableMapper, which requires the date
         * formatter.
         */
        private val checkoutPlaceOrderParcelableMapperDelegate = singleton { CheckoutPlaceOrderParcelableMapper() }
        val checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper by checkoutPlaceOrderParcelableMapperDelegate

        /**
         * Like the checkout body mappers, it depends only on contextHelper and gets the same
         * instance they do.
         */
        private val editAccountMapperDelegate = singleton {
            EditAccountMapper(
                contextHelper = contextHelper
            )
        }
        val editAccountMapper: EditAccountMapper by editAccountMapperDelegate
    }
}
