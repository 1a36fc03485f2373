/*
 * Builds the accelerated checkout review view model by hand, creating most collaborators on each
 * create call and pulling use cases, flags and context from the MelteNexFragment it was given.
 * Placing an order flows from CheckoutDataSource over the supplied API, through
 * CheckoutPlaceOrderRepositoryImpl, into OrderPlacer, while display data flows through
 * MelteNexMapper and its sub-mappers. Fragment properties are read when create runs, not when the
 * factory is constructed. Handlers such as ExternalBrowserHandler and SavingOfferDetailsHandler
 * wrap the fragment so mappers can call back into it.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.paypal.PayPalErrorBodyResolver
import app.ams.CardAcquisitionAmsUseCase
import app.checkout.placeorder.OrderPlacer
import app.checkout3.MelteNexMapper
import app.checkout3.CheckoutAddressMapper
import app.checkout3.RedeemPointsMessages
import checkoutreview.UpsLocationManager
import checkoutreview.UpsLocationService
import checkoutapi.CheckoutApi
import checkoutapi.CheckoutDataSource
import app.mybag.MyBagCardPromoMapper
import app.mybag.RewardsItemMapper
import app.prefs.PersonalizationPrefs
import app.prefs.SyntheticOrderPrefs
import app.bag2.WeakCheckoutFlags
import app.ui.common2.BrandConfig
import app.core3.BrandResolverImpl
import app.checkout.mapper.ThumbnailProductMapper
import promo.PromoMapper
import property.PropertyWrapper
import monitoring.AnalyticsTrackerImpl
import cart.GatedProductItemIds
import cart.header.CartBrandFilter
import html.DefaultPlainTextSpanner
import html.DefaultHtmlFormatter
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.data.home.buy.checkout.review.CheckoutPlaceOrderRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CheckoutPlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CheckoutProductAnalyticsMapper

/**
 * Holds the dependencies the fragment does not expose, plus a strong reference to the fragment
 * itself, so the fragment stays reachable for as long as this factory is.
 */
class MelteNexViewModelFactory(
    private val checkoutApi: CheckoutApi?,
    private val fragment: MelteNexFragment,
    private val plainTextSpanner: DefaultPlainTextSpanner,
    private val propertyWrapper: PropertyWrapper,
    private val payPalErrorBodyResolver: PayPalErrorBodyResolver,
    private val gatedProductItemIds: GatedProductItemIds,
    private val analyticsTracker: AnalyticsTrackerImpl
) : ViewModelProvider.Factory {
    /**
     * Every call builds a fresh MelteNexViewModel and all its collaborators. modelClass
     * is never consulted, so the cast to T holds only when callers request that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // checkoutApi is nullable in the constructor but must be set by the time create runs,
        // because the !! throws NullPointerException here before any other object is built.
        val checkoutDataSource = CheckoutDataSource(checkoutApi!!)
        // The analytics mapper is created fresh for this place-order mapper and is not shared with
        // anything else built here.
        val checkoutMapper = CheckoutPlaceOrderMapper(
            checkoutProductAnalyticsMapper = CheckoutProductAnalyticsMapper()
        )
        // The data source and mapper feed this repository, which OrderPlacer below takes as its
        // presentation repository, so the supplied API reaches OrderPlacer only through this data
        // source and repository.
        val checkoutRepository = CheckoutPlaceOrderRepositoryImpl(
            checkoutLocalAPI = checkoutDataSource,
            mapper = checkoutMapper,
        )
        // Several wiring choices repeat with separate values. UpsLocationService is built once for
        // the mapper's retailSuffix and again for upsLocationService, and propertyWrapper is both
        // the thumbnail mapper's wrapper and pickUpInOrder. amsUseCase goes in directly and also
        // wrapped in CardAcquisitionAmsUseCase. The mappers gate on fragment.featureFlagGate while
        // the view model's featureFlagGate is fragment.experimentService. Brand comes from
        // fragment.brandConfig in some mappers and from BrandConfig.getInstance() in others.
        // Changing one of these leaves its twin untouched.
        return MelteNexViewModel(
            orderPlacer = OrderPlacer(
                presentationRepository = checkoutRepository,
                experimentService = fragment.experimentService,
            ),
            reviewMapper = MelteNexMapper(
                context = fragment.fragmentContext,
                featureFlagGate = fragment.featureFlagGate,
                plainTextSpanner = plainTextSpanner,
                externalBrowserHandler = ExternalBrowserHandler(fragment),
                rewardsItemMapper = RewardsItemMapper(
                    context = fragment.fragmentContext,
                    plainTextSpanner = plainTextSpanner,
                ),
                promoMapper = PromoMapper(
                    context = fragment.fragmentContext,
                    brand = fragment.brandConfig.brand,
                    plainTextSpanner = plainTextSpanner,
                    enableSaleDayTime = fragment.checkoutFeatureFlags.isChooseYourOwnSaleDayEnabled,
                ),
                thumbnailProductMapper = ThumbnailProductMapper(
                    propertyWrapper = propertyWrapper,
                    featureFlagGate = BrandResolverImpl(),
                    brandConfig = BrandConfig.getInstance().brand,
                ),
                pickUpInOrder = propertyWrapper,
                upsLocationManager = UpsLocationManager(
                    context = fragment.fragmentContext,
                ),
                retailSuffix = UpsLocationService(fragment.featureFlagGate),
            ),
            accountUseCase = fragment.accountUseCase,
            shippingMethodUseCase = fragment.shippingMethodUseCase,
            cartBrandFilter = CartBrandFilter(
                brandCode = BrandConfig.getInstance().brand.brandCode,
            ),
            iovationManager = fragment.appDependencies.iovationManager,
            featureFlagGate = fragment.experimentService,
            syntheticOrderPrefs = SyntheticOrderPrefs(
                context = fragment.fragmentContext.applicationContext,
            ),
            checkoutAddressMapper = CheckoutAddressMapper(
                context = fragment.fragmentContext,
                plainTextSpanner = plainTextSpanner,
            ),
            redeemPointsUseCase = fragment.redeemPointsUseCase,
            redeemPointsMessages = RedeemPointsMessages(
                context = fragment.fragmentContext,
            ),
            payPalErrorBodyResolver = payPalErrorBodyResolver,
            paymentInfoInteractor = fragment.paymentInfoInteractor,
            weakCheckoutFlags = WeakCheckoutFlags(experimentService = fragment.experimentService),
            walletUseCase = fragment.walletUseCase,
            walletFeatureFlagsFactory = fragment.walletFeatureFlagsFactory,
            walletFeatureFlags = fragment.walletFeatureFlags,
            rewardsTracker = fragment.bagEventsAnalytics,
            promoCardMapper = MyBagCardPromoMapper(
                context = fragment.fragmentContext,
                promoBrand = fragment.brandConfig.promoBrand,
                htmlFormatter = DefaultHtmlFormatter(),
                savingOffersDetailsHandler = SavingOfferDetailsHandler(fragment)
            ),
            amsUseCase = fragment.amsUseCase,
            signedInStatusUseCase = fragment.signedInStatusUseCase,
            cardAcquisitionAmsUseCase = CardAcquisitionAmsUseCase(content = fragment.amsUseCase),
            gatedItemIds = gatedProductItemIds,
            analyticsTracker = analyticsTracker,
            featureFlagsRepository = fragment.featureFlagsRepository,
            personalizationPrefs = PersonalizationPrefs(context = fragment.fragmentContext),
            cardValidatorImpl = CardValidatorImpl(),
            upsMessageUseCase = fragment.upsMessageUseCase,
            upsLocationService = UpsLocationService(fragment.featureFlagGate),
        ) as T
    }
}
