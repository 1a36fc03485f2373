/*
 * Holds a file-private constant for the not-found error code 404.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.domain.home.profile.account.payment.PaymentMethodsUseCase
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.PaymentMethodItem
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.mapper.PaymentMethodUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodInfo
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

private const val NOT_FOUND_ERROR_CODE = 404
/*
 * Loads the signed-in customer's saved payment methods and optionally adds a Barclays card entry,
 * then exposes the list, an empty-state flag, a loader flag, load-time events and edit targets as
 * LiveData. setBarclaysCards chooses the Barclays entry and then calls getPaymentMethods.
 * deletePaymentMethod stores the id and runs launchDeletePaymentMethod, whose successful result
 * replaces the list. Both paths resolve a customer id first through withExternalCustomerId. If the
 * id is missing or the call fails, they post an error with a lambda that reruns the same call.
 */

/**
 * postError comes from the delegated ErrorTriggerViewModelImpl. Every failure branch here hands it
 * a lambda that calls the method that failed.
 */
class PaymentMethodsViewModel(
    private val paymentMethodsUseCase: PaymentMethodsUseCase,
    private val valueCenterFlagUseCase: ValueCenterFlagUseCase,
    private val paymentMethodUiMapper: PaymentMethodUiMapper,
    private val barclaysCardUiMapper: BarclaysCardUiMapper,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val accountUseCase: AccountUseCase
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    private val _paymentMethods = MutableLiveData<List<PaymentMethodItem>>()
    val paymentMethods: LiveData<List<PaymentMethodItem>> get() = _paymentMethods

    private val _showEmptyState = MutableLiveData<Boolean>()
    val showEmptyState: LiveData<Boolean> get() = _showEmptyState

    private val _onDisplayLoader = MutableLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> get() = _onDisplayLoader

    private val _onLoadTimeGetPaymentMethodsInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeGetPaymentMethodsInteraction: LiveData<OnLoadTime> get() = _onLoadTimeGetPaymentMethodsInteraction

    private val _onLoadTimeUpdatePaymentInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeUpdatePaymentInteraction: LiveData<OnLoadTime> get() = _onLoadTimeUpdatePaymentInteraction

    /**
     * Holds the Barclays entry chosen by setBarclaysCards, so a successful delete can rebuild the
     * list with it. Null means no Barclays entry is appended.
     */
    private var barclaysPaymentMethods: PaymentMethodItem?= null

    private val _navigationState = SingleLiveData<PaymentMethodInfo>()
    val navigationState: LiveData<PaymentMethodInfo> get() = _navigationState

    /**
     * Set only by deletePaymentMethod before any launch, so it is always initialised when read. A
     * retry reads the field and not a captured value, so a newer delete request changes which id
     * an older retry deletes.
     */
    private lateinit var deletePaymentMethodId: String

    private fun launchDeletePaymentMethod() {
        withExternalCustomerId(
            scope = viewModelScope,
            getIdUseCase = accountUseCase::getAuthCustomerIdOrEmpty,
            handleEmptyExternalId = {
                postError(Error.AuthenticationNeeded()) {
                    // The retry reruns the whole launch, so the customer id is looked up again.
                    launchDeletePaymentMethod()
                }
            }
        ) { customerId ->

            paymentMethodsUseCase.deletePaymentMethod(
                profileFeatureFlagsHelper.isHeadlessPaymentMethodsEnabled(),
                customerId,
                deletePaymentMethodId
            ).onStart {
                // onStart runs before the use-case flow is collected, so the loader and the start
                // event appear before any result.
                _onDisplayLoader.value = true
                _onLoadTimeUpdatePaymentInteraction.value = OnLoadTime.OnLoadTimeStart
            }.onCompletion {
                // onCompletion also runs when the flow ends by an exception or cancellation, so
                // the loader is always cleared.
                _onDisplayLoader.value = false
                _onLoadTimeUpdatePaymentInteraction.value = OnLoadTime.OnLoadTimeEnd
            }.collect { result ->
                when (result) {
                    is Success -> {
                        // This is done only after a delete succeeds. A failed delete leaves the
                        // flag untouched.
                        valueCenterFlagUseCase.markApiNeedsToBeCalled()
                        // The success value is used as the full list of remaining methods, and the
                        // cached Barclays entry is appended to it again.
                        updatePaymentMethods(result.value, barclaysPaymentMethods)
                    }
                    is Failure -> {
                        postError(result.reason) {
                            launchDeletePaymentMethod()
                        }
                    }
                }
            }
        }
    }

    fun deletePaymentMethod(paymentMethodId: String) {
        deletePaymentMethodId = paymentMethodId
        launchDeletePaymentMethod()
    }

    /**
     * The empty state reflects only the regular methods, so it can be true while the Barclays
     * entry is still shown. For example, an empty list with a Barclays item gives showEmptyState
     * true and a list of [BarclaysCard]. Two methods with a null item give false and the two
     * mapped items.
     */
    private fun updatePaymentMethods(
        paymentMethods: List<PaymentMethod>,
        barclaysPaymentMethodItem: PaymentMethodItem?
    ) {
        _showEmptyState.value = paymentMethods.isEmpty()
        _paymentMethods.value = if (paymentMethods.isEmpty()) {
            listOfNotNull(barclaysPaymentMethodItem)
        } else {
            paymentMethodUiMapper.toPaymentItemList(paymentMethods)
                .plus(listOfNotNull(barclaysPaymentMethodItem))
        }
    }

    /**
     * Every branch ends in getPaymentMethods, so calling this also triggers a fresh load.
     */
    fun setBarclaysCards(barclaysCardsModel: BarclaysCardsModel?, isBarclaysLoggedIn: Boolean) {
        viewModelScope.launch {
            if (isBarclaysLoggedIn) {
               // A logged-in user with a null model or no cards is handled exactly like a
               // logged-out one, which clears the cached entry.
               if(barclaysCardsModel?.cards.isNullOrEmpty().not()) handleLoggedInUserBarclays(barclaysCardsModel) else handleNonLoggedInUserBarclays()
            } else {
                handleNonLoggedInUserBarclays()
            }
        }
    }

    private fun handleLoggedInUserBarclays(barclaysCardsModel: BarclaysCardsModel?) {
        // The mapper receives the card list, which is non-empty here because of the check in
        // setBarclaysCards.
        barclaysPaymentMethods = PaymentMethodItem.BarclaysCard(
            barclaysCardUiMapper.toBarclaysCardList(barclaysCardsModel?.cards)
        )
        getPaymentMethods(barclaysPaymentMethods)
    }

    private fun handleNonLoggedInUserBarclays() {
        barclaysPaymentMethods = null
        getPaymentMethods(null)
    }

    /**
     * The Barclays item is passed in explicitly and never written to barclaysPaymentMethods. A
     * direct call with a different item therefore doesn't change what a later delete appends.
     */
    fun getPaymentMethods(listBarclays: PaymentMethodItem?) {
        withExternalCustomerId(
            scope = viewModelScope,
            getIdUseCase = accountUseCase::getAuthCustomerIdOrEmpty,
            handleEmptyExternalId = {
                postError(Error.AuthenticationNeeded()) {
                    // The retry captures the same Barclays item, so the rebuilt list keeps it.
                    getPaymentMethods(listBarclays)
                }
            }
        ) { customerId ->
            paymentMethodsUseCase.getPaymentMethods(
                profileFeatureFlagsHelper.isHeadlessPaymentMethodsEnabled(),
                customerId
            ).onStart {
                _onDisplayLoader.value = true
                _onLoadTimeGetPaymentMethodsInteraction.value = OnLoadTime.OnLoadTimeStart
            }.onCompletion {
                _onDisplayLoader.value = false
                _onLoadTimeGetPaymentMethodsInteraction.value = OnLoadTime.OnLoadTimeEnd
            }.collect { result ->
                when (result) {
                    is Success -> {
                        updatePaymentMethods(result.value, listBarclays)
                    }

                    is Failure -> {
                        // The headless flag is read again when the call fails, not reused from the
                        // request. Without headless mode, every failure is posted as an error.
                        if (!profileFeatureFlagsHelper.isHeadlessPaymentMethodsEnabled()) {
                            postError(result.reason) {
                                getPaymentMethods(listBarclays)
                            }
                        } else {
                            // With headless payment methods a 404 is shown as an empty list
                            if (result.reason.errorCode == NOT_FOUND_ERROR_CODE) {
                                // A 404 gives the same result as a successful empty response: the
                                // empty state is shown and only the Barclays entry, if any, is
                                // listed.
                                updatePaymentMethods(emptyList(), listBarclays)
                            } else {
                                postError(result.reason) {
                                    getPaymentMethods(listBarclays)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Loads one method by id and emits its mapped form on navigationState. Unlike the other calls,
     * it does no customer-id lookup and sends no load-time events.
     */
    fun handleEditClick(cardId: String) {
        viewModelScope.launch {
            paymentMethodsUseCase.getPaymentMethodById(cardId)
                .onStart {
                    _onDisplayLoader.value = true
                }.onCompletion {
                    _onDisplayLoader.value = false
                }.collect { result ->
                    when (result) {
                        is Success -> {
                            _navigationState.value =
                                paymentMethodUiMapper.toPaymentMethodItem(result.value!!)
                        }

                        is Failure -> {
                            // The retry captures cardId, so it reloads the same card even if
                            // another edit click happens in the meantime.
                            postError(result.reason) {
                                handleEditClick(cardId)
                            }
                        }
                    }
                }
        }
    }

}
