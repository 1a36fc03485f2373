/*
 * Holds the app's shared mapper objects in a companion object, so they are reached through the
 * class name and shared by every caller. Mappers that need no arguments are lazy singletons, built
 * on first read and reused. Mappers that need a context or callbacks are built by init functions
 * that pass a companion property reference and a builder to lazyAssign. Two provider functions
 * return lambda-based mappers that read a feature flag each time they map, and so choose between
 * two implementations per call.
 */
package com.valvirex.velmedex.di

import android.content.Context
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderProductAnalyticsMapper
import com.valvirex.velmedex.data.home.buy.mappers.VaultEntryDataMapper
import com.valvirex.velmedex.data.home.profile.account.store.StoreDTOMapper
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.checkout.review.CertonaData
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderConfirmationData
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderSummaryData
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.MelteNexUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.CheckoutOrderSummaryUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.ordersummaryvariations.CheckoutOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagInternalFunctionsUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.MyBagUiMapperNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.TenderShiftMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.SimpleStoreInfoParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.ThumbnailProductsMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.OrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.checkout.CheckoutOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.placeorder.PlaceOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.CertonaSection
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.OrderSummarySection
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaComposeVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaXMLVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.ordersummary.OrderSummarySavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.CheckoutComposedWithNewData
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.PlaceOrderComposedWithNewData
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.RecommendationsRequestParams
import com.valvirex.velmedex.presentation.home.buy.common.mapper.CardPromoUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.AccountRedesignUiMapper
import com.valvirex.velmedex.presentation.shared.SharedCartDataUiMapper

/**
 * The class has no instance members of its own. Everything it adds sits in the companion.
 */
abstract class MappersInjection: UseCasesInjection() {

    companion object {

        /**
         * Each of these uses Kotlin's default synchronized lazy, so one instance is created on
         * first access and returned from then on. Any state a mapper keeps is therefore shared by
         * all its users.
         */
        val shippingBannerTextMapper by lazy { ShippingBannerTextMapper() }
        val simpleStoreInfoParcelableMapper by lazy { SimpleStoreInfoParcelableMapper() }
        val storeDTOMapper by lazy { StoreDTOMapper() }
        val tenderShiftMessageUiMapper by lazy { TenderShiftMessageUiMapper() }
        val thumbnailProductsMapper by lazy { ThumbnailProductsMapper() }
        val vaultEntryDataMapper by lazy { VaultEntryDataMapper() }
        /**
         * This is private and is exposed only as the strategy type through
         * checkoutOrderSummaryUiMapper.
         */
        private val checkoutOrderSummaryUiMapperWithSavingsBreakdown by lazy { CheckoutOrderSummaryUiMapperWithSavingsBreakdown() }

        /**
         * The local val is delegated to lazyAssign along with a reference to the companion's
         * accountRedesignUiMapper property. The builder captures requiredContext, and the return
         * line is the only read of the local, so it is what calls the delegate's getValue.
         */
        fun initAccountRedesignMapper(requiredContext: Context): AccountRedesignUiMapper {
            // Builds the mapper once and stores it in the companion property
            val accountRedesignUiMapper: AccountRedesignUiMapper by lazyAssign(this::accountRedesignUiMapper) {
                AccountRedesignUiMapper(requiredContext)
            }
            return accountRedesignUiMapper
        }

        /**
         * Unlike the lazyAssign functions, this builds a new CardPromoUiMapper on every call. The
         * brand prefix is read at call time, so each instance keeps the brand that was current
         * when it was built. The callback may be null.
         */
        fun initCardPromoUiMapper(savingsCalculatorCallback: ((String) -> Unit)?) = CardPromoUiMapper(
            BaseInjection.context,
            BaseInjection.brandManager.currentBrandPrefix,
            WrapperInjection.htmlProvider,
            WrapperInjection.spannableStringBuilderWrapper,
            savingsCalculatorCallback
        )

        /**
         * This follows the same lazyAssign pattern as initAccountRedesignMapper. The nullable
         * savings callback is captured by the builder and passed through unchanged.
         */
        fun initMyBagUiMapperNorthStar(savingsCalculatorCallback: ((String) -> Unit)?): MyBagUiMapperNorthStar {
            val myBagUiMapperNorthStar: MyBagUiMapperNorthStar by lazyAssign(this::myBagUiMapperNorthStar) {
                MyBagUiMapperNorthStar(savingsCalculatorCallback)
            }
            return myBagUiMapperNorthStar
        }

        // New Order Confirmation
        private val checkoutOrderConfirmationUiMapper by lazy { CheckoutOrderConfirmationUiMapper() }
        /**
         * Both confirmation mappers are private and are reached only through the lambda in
         * provideOrderConfirmationUiMapper.
         */
        private val placeOrderConfirmationUiMapper by lazy { PlaceOrderConfirmationUiMapper() }

        /**
         * Each call returns a new lambda mapper. The flag is checked on every mapping, not once
         * when the mapper is provided, so the data passed in must match the flag at that moment.
         */
        fun provideOrderConfirmationUiMapper(): OrderConfirmationUiMapper<OrderConfirmationData> {
            return OrderConfirmationUiMapper { data ->
                try {
                    // If the flag is true but the data is a CheckoutComposedWithNewData, the as?
                    // cast gives null and the result is an empty list.
                    if (FrameworkInjection.checkoutFeatureFlagsHelper.isPlaceOrderServiceEnabled()) {
                        val placeOrderComposed = data as? PlaceOrderComposedWithNewData
                        placeOrderComposed?.let {
                            placeOrderConfirmationUiMapper.toOrderConfirmationItemList(it)
                        } ?: emptyList()
                    } else {
                        val checkoutComposed = data as? CheckoutComposedWithNewData
                        checkoutComposed?.let {
                            checkoutOrderConfirmationUiMapper.toOrderConfirmationItemList(it)
                        } ?: emptyList()
                    }
                } catch (e: Exception) {
                    emptyList<NewOrderConfirmationItem>()
                }
            }
        }


        /**
         * This returns a new OrderSummarySavingsBreakdown on each call, built with the framework
         * card validator and the application context.
         */
        private fun provideOrderSummarySection(): OrderSummarySection<OrderSummaryData> =
            OrderSummarySavingsBreakdown(FrameworkInjection.cardValidator, BaseInjection.context)

        private val certonaComposeVersionOrderConfirmation by lazy { CertonaComposeVersionOrderConfirmation() }
        private val certonaXMLVersionOrderConfirmation by lazy { CertonaXMLVersionOrderConfirmation() }

        /**
         * The flag picks the variant for each call. The compose path expects
         * RecommendationsRequestParams and the XML path expects Scheme. A null or mismatched input
         * falls back to defaultCertonaItem, not to an empty list. There is no try here, so
         * exceptions from mapping reach the caller.
         */
        private fun provideCertonaSection(): CertonaSection<CertonaData> {
            return CertonaSection { data ->
                if (FrameworkInjection.certonaFeatureFlagHelper.isCertonaCarouselComposeEnabledOrderConfirmation()) {
                    val composeRecommendationsParams = data as? RecommendationsRequestParams
                    composeRecommendationsParams?.let {
                        certonaComposeVersionOrderConfirmation.mapCertonaSection(it)
                    } ?: defaultCertonaItem()
                } else {
                    val xmlScheme = data as? Scheme
                    xmlScheme?.let {
                        certonaXMLVersionOrderConfirmation.mapCertonaSection(it)
                    } ?: defaultCertonaItem()
                }
            }
        }

        /* Just a separator, no content */
        private fun defaultCertonaItem(): NewOrderConfirmationItem {
            // With a height of 0.dp the fallback takes no vertical space, yet the section still
            // yields exactly one item.
            return NewOrderConfirmationItem.OrderConfirmationSeparatorItem(height = 0.dp)
        }

        /**
         * Every read returns the same lazily built savings-breakdown instance. Internal visibility
         * limits it to this module.
         */
        internal val checkoutOrderSummaryUiMapper: CheckoutOrderSummaryUiMapperStrategy
            get() = checkoutOrderSummaryUiMapperWithSavingsBreakdown

        @JvmStatic
        fun initSharedCartDataUiMapper(
            myBagUiMapper: MyBagInternalFunctionsUiMapperStrategy<CartDataComposedWithNewData>,
            onSignIn: () -> Unit,
            onJoinNow: () -> Unit
        ): SharedCartDataUiMapper {
            // The builder captures the bag mapper and both callbacks. The property reference is
            // handed to lazyAssign in the same way as in the other init functions.
            val sharedCartDataUiMapper: SharedCartDataUiMapper by lazyAssign(this::sharedCartDataUiMapper) {
                SharedCartDataUiMapper(myBagUiMapper, onSignIn, onJoinNow)
            }
            return sharedCartDataUiMapper
        }

        fun initMelteNexUiMapper(
            requiredContext: Context,
            onWebViewClickCallback: (String) -> Unit
        ): MelteNexUiMapper {
            // The builder captures requiredContext and the web-view click callback. The return
            // line is the read that calls the delegate.
            val melteNexUiMapper: MelteNexUiMapper by lazyAssign(this::melteNexUiMapper) {
                MelteNexUiMapper(requiredContext, onWebViewClickCallback)
            }
            return melteNexUiMapper
        }

        /**
         * This is built on first access, like the other private lazy mappers.
         */
        private val placeOrderProductAnalyticsMapper by lazy { PlaceOrderProductAnalyticsMapper() }
    }
}
