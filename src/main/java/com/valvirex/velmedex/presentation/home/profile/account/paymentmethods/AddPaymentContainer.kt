/*
 * Builds and holds what the add-card screen needs: a view model factory that assembles
 * AddCardViewModel from injected use cases, profile flags and a card-validating UI mapper, plus an
 * analytics object. The mapper and analytics live in nullable fields that are filled on first use,
 * and onDestroyInstances clears both before handing off to the base container.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.mapper.AddNewCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel.AddCardViewModel

class AddPaymentContainer : BaseContainer() {
    private var _addNewCardUiMapper: AddNewCardUiMapper? = null
    private val addNewCardUiMapper: AddNewCardUiMapper
        get() = _addNewCardUiMapper ?: AddNewCardUiMapper(CardValidatorImpl()).also { _addNewCardUiMapper = it }

    override fun onDestroyInstances() {
        _addNewCardUiMapper = null
        _paymentMethodsEventsAnalytics = null
        super.onDestroyInstances()
    }

    /**
     * The initializer runs each time a ViewModelProvider has no AddCardViewModel yet, so the use
     * cases are fetched at that moment.
     */
    private val _addCardViewModelFactory = viewModelFactory {
        initializer {
            AddCardViewModel(
                UseCasesInjection.paymentMethodUseCase,
                UseCasesInjection.valueCenterFlagUseCase,
                addNewCardUiMapper,
                UseCasesInjection.creditCardVaultEntriesUseCase,
                FrameworkInjection.getProfileFeatureFlags(),
                UseCasesInjection.accountUseCase,
            )
        }
    }

    val cardViewModelFactory: ViewModelProvider.Factory
        get() = _addCardViewModelFactory

    /**
     * Each read goes through the delegate, so once onDestroyInstances nulls the field, the next
     * read builds a fresh instance.
     */
    val paymentMethodsEventsAnalytics by PaymentMethodsEventsAnalyticsDelegate(::_paymentMethodsEventsAnalytics)

    /**
     * This field is declared after the delegate that refers to it, which is harmless because the
     * delegate only keeps the reference and reads it later.
     */
    private var _paymentMethodsEventsAnalytics: PaymentMethodsEventsAnalytics? = null
}
