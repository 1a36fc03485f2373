/*
 * Builds a ThirdPartyPaymentsViewModel from the use case and return-URL provider passed in, plus
 * the monitoring client, account use case, brand manager and analytics service read from the
 * checkout activity. Each call to create makes a new BrandUseCaseImpl, a new error mapper bound to
 * the activity and a new merchant-data mapper, rather than sharing them between view models.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valvirex.velmedex.domain.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsUseCase
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.BrandUseCaseImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaExtraMerchantDataMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaReturnUrlProvider
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.ThirdPartyPaymentsErrorsUiMapper

class ThirdPartyPaymentsViewModelFactory(
    private val thirdPartyPaymentsUseCase: ThirdPartyPaymentsUseCase,
    private val klarnaReturnUrlProvider: KlarnaReturnUrlProvider,
    private val activity: TallaVanActivity,
): ViewModelProvider.Factory {
    /**
     * The modelClass is ignored: every request returns this view model type with an unchecked cast
     * to U, so the factory belongs only where that type is requested.
     */
    @Suppress("UNCHECKED_CAST") override fun <U : ViewModel> create(modelClass: Class<U>): U =
        ThirdPartyPaymentsViewModel(
            thirdPartyPaymentsUseCase = thirdPartyPaymentsUseCase,
            klarnaReturnUrlProvider = klarnaReturnUrlProvider,
            newRelicClient = activity.newRelicClient,
            accountUseCase = activity.accountUseCase,
            brandUseCase = BrandUseCaseImpl(
                brandManager = activity.brandManager,
            ),
            thirdPartyPaymentsErrorsUiMapper = ThirdPartyPaymentsErrorsUiMapper(activity),
            analyticsService = activity.analyticsService,
            klarnaExtraMerchantDataMapper = KlarnaExtraMerchantDataMapper(),
        )
            as U
}
