/*
 * Drives an edit-card screen that validates in two stages and then sends one update request.
 * initFormStatus caches the stored payment method and pushes the card and billing-address forms to
 * the view. onSaveClick asks the view to validate the card form, whose valid result returns
 * through onValidPaymentCard; that step requests address validation, whose result returns through
 * onValidAddress. Both results are merged into one update sent with the customer id, wrapped in
 * loader, load-time and retryable error handling. Calls must follow that order, because each later
 * step reads lateinit state set by an earlier one.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.profile.account.payment.PaymentMethodsUseCase
import com.valvirex.velmedex.domain.home.profile.account.payment.model.UpdatePaymentCard
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormEditPaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormUpdatePaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.mapper.UpdateCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodInfo
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.velmedex.presentation.utils.withExternalCustomerId
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EditCardViewModel(
    private val paymentMethodsUseCase: PaymentMethodsUseCase,
    private val uiMapper: UpdateCardUiMapper,
    private val accountUseCase: AccountUseCase
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    private val _onCardUpdated = SingleLiveData<Unit>()
    val onCardUpdated: LiveData<Unit> = _onCardUpdated

    private val _validateForm = SingleLiveData<Unit>()
    val validateForm: LiveData<Unit> = _validateForm

    /**
     * True shows the save button; handlePostedFormError hides it while an error is posted.
     */
    private val _showSaveButton = MutableLiveData<Boolean>()
    val showSaveButton: LiveData<Boolean> = _showSaveButton

    private val _onDisplayLoader = MutableLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> = _onDisplayLoader

    /**
     * Start and end markers around the update request, emitted as a pair.
     */
    private val _onLoadTimeInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeInteraction: LiveData<OnLoadTime> = _onLoadTimeInteraction

    private val _showInfoCardForm = SingleLiveData<FormEditPaymentCard>()
    val showInfoCardForm: LiveData<FormEditPaymentCard> = _showInfoCardForm

    private val _showBillingAddressForm = MutableLiveData<FormAddress>()
    val showBillingAddressForm: LiveData<FormAddress> = _showBillingAddressForm

    private val _validateAddressForm = SingleLiveData<Unit>()
    val validateAddressForm: LiveData<Unit> = _validateAddressForm

    /**
     * Set by onValidPaymentCard and read by onValidAddress; reading it first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formUpdatePaymentCard: FormUpdatePaymentCard
    /**
     * Set by initFormStatus; supplies the id and flags that the edit form does not carry.
     */
    private lateinit var paymentMethodInfoCache: PaymentMethodInfo

    /**
     * Starts the chain: the view validates the card form and calls onValidPaymentCard when it
     * passes.
     */
    fun onSaveClick() {
        _validateForm.value = Unit
    }

    /**
     * Only expiration and the default flag come from the edited form; id, temporary and
     * validatedCvv are copied from the cached method, so initFormStatus must have run first.
     */
    fun onValidPaymentCard(formUpdatePaymentCard: FormEditPaymentCard) {
        this.formUpdatePaymentCard = FormUpdatePaymentCard(
            paymentMethodInfoCache.id,
            formUpdatePaymentCard.expiration,
            paymentMethodInfoCache.paymentObject.temporary,
            paymentMethodInfoCache.paymentObject.validatedCvv,
            formUpdatePaymentCard.default
        )
        // Second stage: the view validates the address form and answers through onValidAddress.
        _validateAddressForm.value = Unit
    }

    fun onValidAddress(formAddress: FormAddress) {
        onValidForms(formAddress, formUpdatePaymentCard)
    }

    /**
     * Public, so a caller already holding both forms can skip the staged path and map them
     * straight into a request.
     */
    fun onValidForms(formAddress: FormAddress,
                     formUpdatePaymentCard: FormUpdatePaymentCard) {
            updatePaymentMethod(uiMapper.toUpdatePaymentCard(formAddress, formUpdatePaymentCard))
    }

    private fun updatePaymentMethod(updatePaymentCard: UpdatePaymentCard) {
        // The lambdas fetch the signed-in customer id and post an authentication-needed error
        // whose retry repeats this same update.
        withExternalCustomerId(
            viewModelScope,
            { accountUseCase.getAuthCustomerIdOrEmpty() },
            { postError(Error.AuthenticationNeeded(), updatePaymentCard) }
        ) { customerId ->
            paymentMethodsUseCase.updatePaymentMethod(customerId, updatePaymentCard)
                .onStart {
                    // Runs before the request emits, so the loader and load-time start appear
                    // while it is in flight.
                    _onDisplayLoader.value = true
                    _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
                }
                .onCompletion {
                    // onCompletion also runs on failure or cancellation, so the loader is cleared
                    // and the end event follows the start in every case.
                    _onDisplayLoader.value = false
                    _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
                }
                .collect {
                    // Success only signals the view; Failure posts its reason together with a
                    // retry of the same request.
                    when (it) {
                        is Success -> _onCardUpdated.value = Unit
                        is Failure -> postError(it.reason, updatePaymentCard)
                    }
                }
        }
    }

    fun handlePostedFormError(isPosted: Boolean) {
        _showSaveButton.value = !isPosted
    }

    /**
     * The retry reruns the update with the exact payload built earlier, so retrying does not
     * re-read the forms.
     */
    private fun postError(reason: Error, updatePaymentCard: UpdatePaymentCard) {
        postError(reason) {
            updatePaymentMethod(updatePaymentCard)
        }
    }

    /**
     * Must run before onValidPaymentCard, since it fills paymentMethodInfoCache.
     */
    fun initFormStatus(paymentMethodInfo: PaymentMethodInfo) {
        viewModelScope.launch {
            paymentMethodInfoCache = paymentMethodInfo
            // The card form and the address form are built separately from the same cached method.
            _showInfoCardForm.value = uiMapper.toFormEditPaymentCard(paymentMethodInfo)
            _showBillingAddressForm.value =
                uiMapper.toFormUpdatePaymentCard(paymentMethodInfo.paymentObject.billingAddress)
        }
    }
}
