/*
 * Supplies the factory for the edit-card view model, passing it the payment method and account use
 * cases together with an UpdateCardUiMapper held by the container.
 */
package com.valvirex.velmedex.di.containers.profile

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.mapper.UpdateCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel.EditCardViewModel

class EditPaymentMethodsContainer : BaseContainer() {

    private var _updateCardUiMapper: UpdateCardUiMapper? = null
    /**
     * The lazy block runs once per container: it returns the backing field if it is already set,
     * otherwise it creates a mapper and stores it there. Later reads return that first value
     * without checking the field again.
     */
    private val updateCardUiMapper by lazy {
        _updateCardUiMapper ?: UpdateCardUiMapper().also { _updateCardUiMapper = it }
    }

    val editPaymentMethodsViewModelFactory = viewModelFactory {
        initializer {
            EditCardViewModel(
                UseCasesInjection.paymentMethodUseCase,
                updateCardUiMapper,
                UseCasesInjection.accountUseCase
            )
        }
    }

    override fun onDestroyInstances() {
        _updateCardUiMapper = null
        super.onDestroyInstances()
    }
}
