/*
 * Drives an add-card screen in which two sub-forms report whether they are valid and hand over
 * their data. Once the view confirms both are valid, the card number is tokenized through a vault
 * lookup and the resulting card is saved as a payment method. Control runs from onSaveClick to
 * validateForm in the view, then through the valid and invalid callbacks that update formStatus,
 * then onValidForms, getTokenizedCreditCardInfo and addNewCard. The form fields are shared state
 * written by the valid callbacks and read inside the coroutines, so both must be set before
 * onValidForms runs. Loader and load-time events bracket the network work, and every failure is
 * posted with a retry.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CreditCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.profile.account.payment.PaymentMethodsUseCase
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormPaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.mapper.AddNewCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.FormStatus
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AddCardViewModel(
    private val paymentMethodsUseCase: PaymentMethodsUseCase,
    private val valueCenterFlagUseCase: ValueCenterFlagUseCase,
    private val uiMapper: AddNewCardUiMapper,
    private val creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val accountUseCase: AccountUseCase,
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    private val _onCardAdded: SingleLiveData<String> = SingleLiveData()
    /**
     * Set only by onValidAddress, and reading it before that throws because it is lateinit.
     */
    private lateinit var formAddress: FormAddress
    private lateinit var formPaymentCard: FormPaymentCard
    val onCardAdded: LiveData<String> get() = _onCardAdded

    /**
     * Fired by onSaveClick to ask the view to validate both forms, which answer through the valid
     * and invalid callbacks below.
     */
    private val _validateForm: SingleLiveData<Unit> = SingleLiveData()
    val validateForm: LiveData<Unit> get() = _validateForm

    /**
     * Starts with both flags false, so the copy calls below always find a non-null value to
     * update.
     */
    private val _formStatus: MutableLiveData<FormStatus> =
        MutableLiveData(FormStatus(isPaymentCardValid = false, isAddressValid = false))
    val formStatus: LiveData<FormStatus> get() = _formStatus

    private val _showSaveButton = MutableLiveData<Boolean>()
    val showSaveButton: LiveData<Boolean> = _showSaveButton

    private val _onDisplayLoader: MutableLiveData<Boolean> = MutableLiveData()
    val onDisplayLoader: LiveData<Boolean> get() = _onDisplayLoader

    private val _onLoadTimeInteraction: SingleLiveData<OnLoadTime> = SingleLiveData()
    val onLoadTimeInteraction: LiveData<OnLoadTime> get() = _onLoadTimeInteraction

    fun onSaveClick() {
        _validateForm.value = Unit
    }

    fun onValidPaymentCard(formPaymentCard: FormPaymentCard) {
        this.formPaymentCard = formPaymentCard
        // Copying keeps the other flag, so a status of card false and address true becomes card
        // true and address true.
        _formStatus.value?.let { _formStatus.value = it.copy(isPaymentCardValid = true) }
    }

    fun onValidAddress(formAddress: FormAddress) {
        this.formAddress = formAddress
        _formStatus.value?.let { _formStatus.value = it.copy(isAddressValid = true) }
    }

    fun onInValidPaymentCard() {
        _formStatus.value?.let { _formStatus.value = it.copy(isPaymentCardValid = false) }
    }

    fun onInValidAddress() {
        _formStatus.value?.let { _formStatus.value = it.copy(isAddressValid = false) }
    }

    /**
     * Meant to run after both forms reported valid. It clears both flags so the next save needs
     * fresh validation, while the stored form data stays for the running coroutine and any retry.
     */
    fun onValidForms() {
        getTokenizedCreditCardInfo()
        _formStatus.value?.let {
            _formStatus.value = it.copy(
                isPaymentCardValid = false,
                isAddressValid = false
            )
        }
    }

    /**
     * Looks up the vault token for the stored card number, and on Success maps both forms plus the
     * token into a PaymentCard for addNewCard. The loader turned on here stays on in that case and
     * is turned off by addNewCard's onCompletion.
     */
    private fun getTokenizedCreditCardInfo() {
        viewModelScope.launch {
            creditCardVaultEntriesUseCase
                .getVaultEntries(cardNumber = formPaymentCard.cardNumber)
                .onStart { _onDisplayLoader.value = true }
                .collect {
                    when (it) {
                        is Success ->
                            addNewCard(
                                uiMapper.toPaymentCardWithVaultId(
                                    formAddress = formAddress,
                                    formPaymentCard = formPaymentCard,
                                    vaultId = it.value.cardToken
                                )
                            )

                        is Failure -> {
                            _onDisplayLoader.value = false
                            // Passes this function itself as the retry, so retrying repeats the
                            // vault lookup with the same stored form data.
                            postError(it.reason, ::getTokenizedCreditCardInfo)
                        }
                    }
                }
        }
    }

    private fun addNewCard(paymentCard: PaymentCard) {
        // Resolves the signed-in customer id and calls addPaymentMethod with it, choosing the
        // payment-services path from the feature flag on each call. If authentication is needed,
        // the error is posted with a retry for this same card.
        withExternalCustomerId(
            scope = viewModelScope,
            getIdUseCase = { accountUseCase.getAuthCustomerIdOrEmpty() },
            handleEmptyExternalId = {
                _onDisplayLoader.value = false
                postError(Error.AuthenticationNeeded(), paymentCard)
            },
            onExternalIdReceived = { externalId ->
                paymentMethodsUseCase.addPaymentMethod(
                    isHeadlessPaymentMethodsEnabled = profileFeatureFlagsHelper.isHeadlessPaymentMethodsEnabled(),
                    externalCustomerId = externalId,
                    paymentCard = paymentCard
                )
                    .onStart {
                        _onDisplayLoader.value = true
                        _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
                    }
                    .onCompletion {
                        // Runs on success and failure alike, so the loader and the load-time
                        // tracking are always closed.
                        _onDisplayLoader.value = false
                        _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
                    }
                    .collect {
                        when (it) {
                            is Success -> {
                                // A newly saved card is flagged so the value-center API is called
                                // again before the result is published.
                                valueCenterFlagUseCase.markApiNeedsToBeCalled()
                                // Publishes the full card number (cardType holds it) when the card
                                // has one, else its last four; for example a null or empty cardType
                                // with lastFour "1111" emits "1111".
                                if (paymentCard.paymentObject.cardType.isNullOrEmpty()) {
                                    _onCardAdded.value =
                                        paymentCard.paymentObject.lastFour
                                } else {
                                    paymentCard.paymentObject.cardType?.let {
                                        _onCardAdded.value = it
                                    }
                                }
                            }

                            is Failure -> {
                                // Retrying resends the already tokenized card and skips the vault
                                // lookup.
                                postError(it.reason, paymentCard)
                            }
                        }
                    }
            }
        )
    }

    // Posts the error with a retry that adds the same card again
    private fun postError(reason: Error, paymentCard: PaymentCard) {
        postError(reason) { addNewCard(paymentCard) }
    }

    /**
     * The save button is hidden while a form error is posted and shown again when isPosted is
     * false.
     */
    fun handlePostedFormError(isPosted: Boolean) {
        _showSaveButton.value = !isPosted
    }
}
/*
 * Declares file-private boolean constants naming the valid and invalid states.
 */

private const val VALID = true
private const val INVALID = false
