/*
 * Runs an add-payment-card form. The screen pushes in the address and card input. Submitting then
 * either sends a mapped card straight to the add-payment use case, or first fetches a vault token
 * for the card number and sends a card built with that token. Progress, results and errors go back
 * out through LiveData and one-shot events. Each failure goes to the error helper with a retry
 * lambda that repeats the step that failed. setFormAddress and setFormPaymentCard must both run
 * before submitForm, because the lateinit form fields are read there.
 */
package app.paymentcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.digest.Kind
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.payment3.CreditCardVaultEntriesUseCase
import app.result.AuthError
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormPaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.FormStatus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import payment.AddPaymentMethodUseCase
import payment.form.PaymentCardMapper

/**
 * shouldAddCardUsingToken is fixed at construction and decides in submitForm whether the
 * vault-token step runs before the card is added.
 */
class AddCardViewModel(
    private val addPaymentMethodUseCase: AddPaymentMethodUseCase,
    private val valueCenterFlagUseCase: app.paymentcard.domain.usecase.ValueCenterFlagUseCase,
    private val uiMapper: PaymentCardMapper,
    private val featureFlagHelper: app.experiment.ExperimentService,
    private val creditCardVaultEntriesUseCase: app.payment3.CreditCardVaultEntriesUseCase,
    private val shouldAddCardUsingToken: Boolean
) : ViewModel(), app.error.ErrorTrigger {

    /**
     * The getter reads errorHandler only when it is called, so it can refer to a field declared
     * below without hitting an uninitialized value.
     */
    override val errorEvents: LiveData<app.error.RetryableError>
        get() = errorHandler.errorEvents

    private val errorHandler = app.error.ErrorTriggerViewModel()

    private val mutableCardNumber = SingleLiveEvent<String>()
    val cardNumber: LiveData<String> = mutableCardNumber

    private val mutableCloseEvent = SingleLiveEvent<Unit>()
    val closeEvent: LiveData<Unit> = mutableCloseEvent

    /**
     * The first flag tracks card validity and the second tracks address validity, as the setters
     * below show. Starting with a non-null value lets their let blocks run from the first call.
     */
    private val mutableFormStatus = MutableLiveData(FormStatus(false, false))
    val formStatus: LiveData<FormStatus> = mutableFormStatus

    private val mutableButtonEnabled = MutableLiveData<Boolean>()
    val buttonEnabled: LiveData<Boolean> = mutableButtonEnabled

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableAddCardStatus = SingleLiveEvent<app.digest.Kind>()
    val addCardStatus: LiveData<app.digest.Kind> = mutableAddCardStatus

    private lateinit var formAddress: FormAddress
    private lateinit var formPaymentCard: FormPaymentCard

    /**
     * Each call launches its own collection, so a retry starts a fresh request with its own
     * onStart and catch handling.
     */
    private fun addNewCard(card: PaymentCard) {
        viewModelScope.launch {
            // onStart raises loading and emits Kind.Start; catch clears loading and emits
            // Kind.End.
            addPaymentMethodUseCase(card, featureFlagHelper.isPaused()).onStart {
                mutableLoading.value = true
                mutableAddCardStatus.value = app.digest.Kind.Start
            }.catch { mutableLoading.value = false
                mutableAddCardStatus.value = app.digest.Kind.End
            }.collect { state ->
                when (state) {
                    is app.result.Success -> {
                        valueCenterFlagUseCase.enableSessionFlag()
                        // The full card number is emitted when present. A null or empty number
                        // falls back to lastFour, so cardNumber always carries something after a
                        // success.
                        if (card.paymentObject.cardNumber.isNullOrEmpty()) mutableCardNumber.value =
                            card.paymentObject.lastFour
                        else card.paymentObject.cardNumber?.let { mutableCardNumber.value = it }
                    }

                    is app.result.Failure -> handleCardFailure(state.reason, card)
                }
            }
        }
    }

    private fun getTokenizedCreditCardInfo() {
        viewModelScope.launch {
            // Loading goes up before the vault lookup. On success the returned token is mapped
            // into a PaymentCard and handed to addNewCard, which launches a separate coroutine.
            creditCardVaultEntriesUseCase.fetchVaultEntry(formPaymentCard.cardNumber)
                .onStart { mutableLoading.value = true }.collect { state ->
                    when (state) {
                        is app.result.Success -> {
                            val tokenizedCreditCardInfo = state.value
                            val card = uiMapper.toPaymentCardWithVault(
                                formAddress, formPaymentCard, tokenizedCreditCardInfo.token
                            )
                            addNewCard(card)
                        }

                        is app.result.Failure -> showError(
                            state.reason
                        ) {
                            // The retry clears loading before fetching again, so the onStart above
                            // can raise it anew.
                            mutableLoading.value = false
                            getTokenizedCreditCardInfo()
                        }
                    }
                }
        }
    }

    private fun handleCardFailure(status: AuthError, card: PaymentCard) {
        // The retry re-sends the same card, so a card that was already tokenized is not looked up
        // in the vault again.
        showError(status) { addNewCard(card) }
    }

    fun updateButtonEnabled(isPosted: Boolean) {
        // The button is enabled only while nothing is posted, so isPosted true disables it.
        mutableButtonEnabled.value = !isPosted
    }

    fun clearAddressValidity() {
        // postValue applies later on the main thread, so value read right after this call still
        // shows the old status.
        mutableFormStatus.value?.let { mutableFormStatus.postValue(FormStatus(it.isPaymentCardValid, false)) }
    }

    fun clearPaymentCardValidity() {
        mutableFormStatus.value?.let { mutableFormStatus.postValue(FormStatus(false, it.isAddressValid)) }
    }

    fun closeScreen() {
        mutableCloseEvent.value = Unit
    }

    fun setFormAddress(formAddress: FormAddress) {
        this.formAddress = formAddress
        mutableFormStatus.value?.let { mutableFormStatus.postValue(FormStatus(it.isPaymentCardValid, true)) }
    }

    fun submitForm() {
        if (shouldAddCardUsingToken)
            getTokenizedCreditCardInfo()
        else
            addNewCard(uiMapper.toPaymentCard(formAddress, formPaymentCard))

        // The status resets as soon as submission is launched, before the request has produced any
        // result.
        with(mutableFormStatus) {
            postValue(FormStatus(false, false))
        }
    }

    fun setFormPaymentCard(formPaymentCard: FormPaymentCard) {
        this.formPaymentCard = formPaymentCard
        mutableFormStatus.value?.let { mutableFormStatus.postValue(FormStatus(true, it.isAddressValid)) }
    }

    override fun showError(error: AuthError, retryAction: () -> Unit) {
        // Errors posted here surface through errorEvents, with retryAction attached for the UI to
        // call.
        errorHandler.postError(error = error, retry = retryAction)
    }
}
