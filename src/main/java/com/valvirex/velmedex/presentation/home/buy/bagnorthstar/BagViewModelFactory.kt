/*
 * Builds an AutoApplyCheckoutInfoViewModel by assembling its whole dependency graph inside create.
 * Each call wires a checkout repository over a Retrofit service, a billing repository over the
 * supplied billing service, and shipping, payment and conversion use cases, plus a promo resolver.
 * These share the fragment's experiment service. The fragment's own mappers, analytics tracker and
 * access-point checker are passed through unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import app.checkout3.CheckoutAccessPointChecker
import mitaro.MitaRoResolver
import mitaro.GiftCardValidator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.autoapply.AutoApplyCheckoutInfoViewModel
import app.checkout.payment.BillingInfoRemoteDataSource
import app.checkout.payment.BillingInfoService
import checkoutapi.CheckoutRemoteDataSource
import checkoutapi.CheckoutService
import app.checkout.mapping.CheckoutAddressMapper
import app.checkout.mapping.CheckoutCardMapper
import app.checkout.mapping.CheckoutDataMapper
import app.checkout2.CheckoutInformationUseCase
import com.valvirex.velmedex.data.home.buy.checkout.CheckoutRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoRepositoryImpl
import com.valvirex.velmedex.domain.home.buy.cart.GetConversionListUseCase
import cart.GatedProductItemIds
import checkout.promise.PelviVelResolver
import app.payment3.PaymentInfoInteractor
import app.payment3.RoundedTotalCalculator
import promo.PromoCodeExperiment
import app.shipping3.ShippingInfoRepositoryImpl
import app.checkout.shipping.ShippingMethodUseCase

/**
 * Factory for creating [AutoApplyCheckoutInfoViewModel].
 */
internal class BagViewModelFactory(
    private val fragment: MyBagNorthStarFragment,
    private val checkoutDataMapper: CheckoutDataMapper,
    private val shippingInfoRepository: ShippingInfoRepositoryImpl,
    private val billingInfoService: BillingInfoService?,
    private val gatedProductItemIds: GatedProductItemIds,
) : ViewModelProvider.Factory {
    /**
     * ViewModelProvider calls this only when its store has no instance for the key yet, so the
     * graph below is built once per stored view model, not on every lookup.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This single instance is shared by the promo experiment, checkout information, shipping,
        // payment and conversion dependencies built below.
        val experimentService = fragment.experimentService
        val promoCodeExperiment = PromoCodeExperiment(experimentService)
        val mitaRoResolver =
            MitaRoResolver(promoCodeExperiment, GiftCardValidator())
        // checkoutDataMapper is reused by the billing repository below; a new Retrofit service
        // proxy is created from the app container on each call.
        val checkoutRepository = CheckoutRepositoryImpl(
            CheckoutRemoteDataSource(
                fragment.appContainer.retrofit().create(CheckoutService::class.java)
            ),
            checkoutDataMapper,
        )
        val checkoutInformationUseCase =
            CheckoutInformationUseCase(checkoutRepository, experimentService)
        val shippingMethodUseCase =
            ShippingMethodUseCase(shippingInfoRepository, experimentService)
        // The !! throws NullPointerException if the factory was constructed with a null
        // billingInfoService, so creation fails at this step.
        val billingInfoRemoteDataSource = BillingInfoRemoteDataSource(billingInfoService!!)
        val billingInfoRepository = BillingInfoRepositoryImpl(
            billingInfoRemoteDataSource,
            CheckoutAddressMapper(),
            CheckoutCardMapper(),
            checkoutDataMapper,
        )
        val paymentInfoInteractor =
            PaymentInfoInteractor(billingInfoRepository, experimentService)
        // Combines the container's conversion service with the fragment's points conversion use
        // case and a fresh rounded-total calculator.
        val getConversionListUseCase = GetConversionListUseCase(
            fragment.appContainer.conversionService(),
            RoundedTotalCalculator(),
            fragment.pointsConversionUseCase,
            experimentService,
        )

        // modelClass is never consulted: whatever T the caller requested, an
        // AutoApplyCheckoutInfoViewModel is returned through an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return AutoApplyCheckoutInfoViewModel(
            mitaRoResolver = mitaRoResolver,
            checkoutInformationUseCase = checkoutInformationUseCase,
            shippingMethodUseCase = shippingMethodUseCase,
            paymentInfoInteractor = paymentInfoInteractor,
            getConversionListUseCase = getConversionListUseCase,
            pelviVelResolver = PelviVelResolver(),
            checkoutMapper = fragment.checkoutMapper,
            bagTypeParcelableMapper = fragment.bagTypeParcelableMapper,
            analyticsTracker = fragment.analyticsTracker,
            gatedProductItemIds = gatedProductItemIds,
            checkoutAccessPointChecker = fragment.checkoutAccessPointChecker,
        ) as T
    }
}
