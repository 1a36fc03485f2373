/*
 * Fetches dynamic content through the use case and splits each Success into two LiveData streams:
 * one for the afterPay model and one for the payPal model. A Failure becomes a RetryableError
 * event on errorEvents. The retry action in that event is getDynamicContentInfo itself, so
 * observers can start the fetch again.
 */
package app.privomex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorTrigger
import app.error.RetryableError
import app.result.AuthError
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.dynamic.model.DynamicContentModel
import dynamiccontent.DynamicContentUseCase
import kotlinx.coroutines.launch

class DynamicContentSharedViewModel(
    private val dynamicContentUseCase: DynamicContentUseCase
) : ViewModel(), ErrorTrigger {

    private val errorState = MutableLiveData<RetryableError>()
    override val errorEvents: LiveData<RetryableError> = errorState

    private val _afterPay = MutableLiveData<DynamicContentModel>()
    val afterPay: LiveData<DynamicContentModel> = _afterPay

    private val _payPal = MutableLiveData<DynamicContentModel>()
    fun observePayPal(): LiveData<DynamicContentModel> = _payPal

    /**
     * Uses setValue, so it must run on the main thread. The error and its retry lambda reach
     * observers as one RetryableError.
     */
    fun showError(error: AuthError, retryAction: () -> Unit) {
        errorState.value = RetryableError(error, retryAction)
    }

    /**
     * Each call launches a new collection in viewModelScope, and every result the flow emits is
     * handled. A retry from the error event therefore starts another collection.
     */
    fun getDynamicContentInfo() {
        viewModelScope.launch {
            dynamicContentUseCase.getDynamicContent().collect { result ->
                when (result) {
                    is Success -> {
                        // Both models come from the same Success value. postValue hands them to
                        // observers on the main thread.
                        _afterPay.postValue(result.value.afterPay)
                        _payPal.postValue(result.value.payPal)
                    }

                    is Failure -> showError(result.reason, ::getDynamicContentInfo)
                }
            }
        }
    }
}
