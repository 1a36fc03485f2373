package app.paymentcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authstate.AuthStateManager
import app.wallet.barclays.BarclaysCardMapper
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.ui.common.SingleLiveEvent
import app.experiment.ExperimentService
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import payment.form.PaymentMethodUiMapper
import payment.DeletePaymentMethodUseCase
import payment.GetPaymentMethodsUseCase
import paymentcards.PaymentMethodItem
import app.result.AuthError
import app.result.Failure
import app.result.Success
import state.NetworkState

class PaymentMethodsViewModel(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
    private val valueCenterFlagUseCase: AuthStateManager,
    private val paymentMethodUiMapper: PaymentMethodUiMapper,
    private val barclaysCardUiMapper: BarclaysCardMapper,
    private val featureFlagHelper: ExperimentService
) : ViewModel(), ErrorTrigger by ErrorTriggerViewModel() {

    private val paymentMethodsLiveData = MutableLiveData<List<PaymentMethodItem>>()
    val paymentMethods: LiveData<List<PaymentMethodItem>> = paymentMethodsLiveData

    private val isEmptyLiveData = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> = isEmptyLiveData

    private val isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = isLoadingLiveData

    private val paymentMethodsStateLiveData = SingleLiveEvent<NetworkState>()
    val paymentMethodsState: LiveData<NetworkState> = paymentMethodsStateLiveData

    private val deletePaymentMethodStateLiveData = SingleLiveEvent<NetworkState>()
    val deletePaymentMethodState: LiveData<NetworkState> = deletePaymentMethodStateLiveData

    private var selectedBarclaysItem: PaymentMethodItem? = null
    private lateinit var deletePaymentMethodId: String

    /**
     * Initiates the deletion of a payment method.
     *
     * @param paymentMethodId The unique ID of the payment method to delete.
     */
    fun onDeletePaymentMethodRequested(paymentMethodId: String) {
        // Kept in a field so the retry lambda in launchDeletePaymentMethod can re-run the delete.
        // This must be set before that function runs, because reading the lateinit field earlier
        // throws.
        deletePaymentMethodId = paymentMethodId
        launchDeletePaymentMethod()
    }

    /**
     * Updates the card item based on login status and available cards.
     *
     * @param barclaysCardsModel The cards to show, if any.
     * @param isBarclaysLoggedIn Whether the user is logged in to the card account.
     */
    fun setBarclaysCards(
        barclaysCardsModel: BarclaysCardsModel?,
        isBarclaysLoggedIn: Boolean
    ) {
        viewModelScope.launch {
            // A null model, null cards or an empty card list all count as having no cards, the
            // same as being logged out.
            if (isBarclaysLoggedIn && !barclaysCardsModel?.cards.isNullOrEmpty()) {
                applyBarclaysCards(barclaysCardsModel)
            } else {
                resetBarclaysCards()
            }
        }
    }

    /**
     * Reports an error together with an action to retry the operation.
     *
     * @param error The error object.
     * @param retryAction Lambda to retry the operation.
     */
    fun showError(error: AuthError, retryAction: () -> Unit) {
        postError(error, retryAction)
    }

    /**
     * Loads the payment methods and publishes them together with the optional card item.
     *
     * @param barclaysCard Optional card item appended to the list.
     */
    private fun getPaymentMethods(barclaysCard: PaymentMethodItem?) {
        viewModelScope.launch {
            // isPaused() is read again on every fetch, including retries.
            getPaymentMethodsUseCase.getPaymentMethods(featureFlagHelper.isPaused())
                .onStart {
                    isLoadingLiveData.value = true
                    paymentMethodsStateLiveData.value = NetworkState.Loading
                }.onCompletion {
                    // onCompletion also runs after an error or cancellation, so the loading flag
                    // is always cleared and Finished is always emitted.
                    isLoadingLiveData.value = false
                    paymentMethodsStateLiveData.value = NetworkState.Finished
                }.collect { result ->
                    when (result) {
                        is Success -> updatePaymentMethods(result.value, barclaysCard)
                        is Failure -> showError(result.reason) { getPaymentMethods(barclaysCard) }
                    }
                }
        }
    }

    /**
     * Maps the cards to a list item and triggers the payment method fetch.
     */
    private fun applyBarclaysCards(barclaysCardsModel: BarclaysCardsModel?) {
        selectedBarclaysItem = PaymentMethodItem.BarclaysCard(
            barclaysCardUiMapper.toPaymentMethodItems(barclaysCardsModel?.cards)
        )
        getPaymentMethods(selectedBarclaysItem)
    }

    /**
     * Resets the card selection and reloads payment methods.
     */
    private fun resetBarclaysCards() {
        selectedBarclaysItem = null
        getPaymentMethods(null)
    }

    /**
     * Deletes a payment method and refreshes the list.
     */
    private fun launchDeletePaymentMethod() {
        viewModelScope.launch {
            deletePaymentMethodUseCase.deletePaymentMethod(
                deletePaymentMethodId, featureFlagHelper.isPaused()
            ).onStart {
                isLoadingLiveData.value = true
                deletePaymentMethodStateLiveData.value = NetworkState.Loading
            }.onCompletion {
                isLoadingLiveData.value = false
                deletePaymentMethodStateLiveData.value = NetworkState.Finished
            }.collect { result ->
                when (result) {
                    is Success -> {
                        // This is only called after a successful delete.
                        valueCenterFlagUseCase.enableSessionFlag()
                        // The delete result is used directly as the new list, and the current card
                        // item is carried over so it stays visible after a delete.
                        updatePaymentMethods(result.value, selectedBarclaysItem)
                    }

                    is Failure -> showError(result.reason) { launchDeletePaymentMethod() }
                }
            }
        }
    }

    /**
     * Maps the payment methods to UI models and appends the card item if present.
     */
    private fun updatePaymentMethods(
        data: List<PaymentMethod>,
        barclaysCard: PaymentMethodItem?
    ) {
        // This counts only the saved payment methods, so isEmpty can be true while the list still
        // shows the card item.
        isEmptyLiveData.value = data.isEmpty()
        // The card item always comes last. For example, two saved methods plus a card give three
        // items, with the card third. With no saved methods, the list is just the card item, or
        // empty if there is none.
        paymentMethodsLiveData.value = if (data.isEmpty()) {
            listOfNotNull(barclaysCard)
        } else {
            val paymentMethods = paymentMethodUiMapper.toUiModels(data)
            paymentMethods + listOfNotNull(barclaysCard)
        }
    }
}
