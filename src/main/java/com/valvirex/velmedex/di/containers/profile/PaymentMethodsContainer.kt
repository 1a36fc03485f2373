/*
 * Provides the payment-methods view model factory and a payment analytics object that the
 * container can drop and rebuild. The analytics object lives in a nullable backing field. A
 * delegate fills that field on first read, and onDestroyInstances clears it, so the next read
 * after a teardown makes a new instance. The factory captures the constructor's context, which the
 * card and Barclays UI mappers use.
 */
package com.valvirex.velmedex.di.containers.profile

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.PaymentMethodsEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.PaymentMethodsEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.mapper.PaymentMethodUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel.PaymentMethodsViewModel
import com.valvirex.common.utils.providers.SpannableStringProviderImpl
import kotlin.properties.ReadOnlyProperty

class PaymentMethodsContainer(context: Context) : BaseContainer() {

    // Created on first access and released in onDestroyInstances()
    private var _paymentMethodsEventsAnalytics: PaymentMethodsEventsAnalytics? = null
    /**
     * Evaluated on every read: it returns the stored instance, or if the field is null it creates
     * one, stores it and returns it.
     */
    val paymentMethodsEventsAnalytics: PaymentMethodsEventsAnalytics by ReadOnlyProperty<Any?, PaymentMethodsEventsAnalytics> { _, _ ->
        _paymentMethodsEventsAnalytics
            ?: PaymentMethodsEventsAnalyticsImpl(FrameworkInjection.analyticsService).also {
                _paymentMethodsEventsAnalytics = it
            }
    }

    /**
     * Clears the field before the base teardown runs, so any read after this call builds a fresh
     * analytics object instead of reusing the old one.
     */
    override fun onDestroyInstances() {
        _paymentMethodsEventsAnalytics = null
        super.onDestroyInstances()
    }

    /**
     * Each call of the initializer builds new mapper and validator objects, so no two view models
     * share them. The use cases and feature flags come from the injection objects.
     */
    val paymentMethodsViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            PaymentMethodsViewModel(
                paymentMethodsUseCase = UseCasesInjection.paymentMethodUseCase,
                valueCenterFlagUseCase = UseCasesInjection.valueCenterFlagUseCase,
                paymentMethodUiMapper = PaymentMethodUiMapper(
                    context = context,
                    cardValidatorImpl = CardValidatorImpl()
                ),
                barclaysCardUiMapper = BarclaysCardUiMapper(
                    context = context,
                    spannableStringProvider = SpannableStringProviderImpl()
                ),
                profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
                accountUseCase = UseCasesInjection.accountUseCase
            )
        }
    }
}
