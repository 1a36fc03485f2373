/*
 * Checks whether a scanned product is available and reports the outcome to the scanner screen
 * through LiveData. checkProductAvailability records the scanned id and publishes the use case's
 * result, or null when the call fails or the first card carries an error. After an error,
 * onErrorProductAvailability shows the message, remembers the failed id and, two seconds later,
 * fires a retry event. checkLastScannedErrorProduct then tells whether a new scan repeats that
 * failed id.
 */
package com.valvirex.velmedex.presentation.home.browse.search.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.browse.search.ProductAvailabilityUseCase
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityCapiModel
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelper
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.Default and is used only for the retry delay.
 */
class BarcodeScannerViewModel(
    private val productAvailabilityUseCase: ProductAvailabilityUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val plpFeatureFlagHelper: ProductListFeatureFlagHelper
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Receives either the availability model or null; null means the check failed.
     */
    internal val _productAvailabilityCapiLiveData = SingleLiveData<ProductAvailabilityCapiModel?>()
    fun getProductAvailabilityCapiLiveData(): SingleLiveData<ProductAvailabilityCapiModel?> {
        return _productAvailabilityCapiLiveData
    }

    private val _onRetryScanEvent = SingleLiveData<Boolean>()
    val onRetryScanEvent: LiveData<Boolean> get() = _onRetryScanEvent

    private val _showErrorMessage = MutableLiveData<Boolean>()
    val onShowErrorMessageEvent: LiveData<Boolean> get() = _showErrorMessage

    private val _isLastScannedErrorProduct = SingleLiveData<Boolean>()
    fun isLastScannedErrorProduct(): LiveData<Boolean> = _isLastScannedErrorProduct

    /**
     * productId is replaced on every check, and errorProductId changes only when an error is
     * reported.
     */
    private var productId: String? = null
    private var errorProductId: String? = null

    fun onLoadingProductAvailability() {
        _showErrorMessage.safeSetValue(false)
    }

    /*
    We need to only allow scanning the same product again after the user sees the toast message.
    We save the scanned value that returned error to check if you scan it again.
    */
    fun onErrorProductAvailability() {
        // Steps run in order: show the message, remember the id, wait, then fire the retry event.
        viewModelScope.launch {
            _showErrorMessage.safeSetValue(true)
            // This copies whichever id was checked most recently, so call it after
            // checkProductAvailability.
            errorProductId = productId
            // The wait runs on the injected dispatcher, and the retry event fires only after 2000
            // ms.
            withContext(dispatcher) {
                delay(2000L)
            }
            _onRetryScanEvent.safeSetValue(true)
        }
    }

    fun checkLastScannedErrorProduct(productScanned: String) {
        // For example, if "A" failed, scanning "A" again yields true, and scanning "B" yields
        // false.
        _isLastScannedErrorProduct.safeSetValue(productScanned == errorProductId)
    }

    fun checkProductAvailability(productScanned: String) {
        productId = productScanned
        viewModelScope.launch {
            productAvailabilityUseCase.getCapiProductAvailability(productScanned).collect { item ->
                when (item) {
                    is Success ->
                        if (item.value.cards.entries.first().value.error == null) {
                            // Success is published only when the first card in cards has a null
                            // error.
                            _productAvailabilityCapiLiveData.safeSetValue(item.value)
                        } else {
                            _productAvailabilityCapiLiveData.safeSetValue(null)
                        }
                    is Failure -> if (item.reason is Error.AuthenticationNeeded) {
                        // An authentication failure goes to the delegated error handler, whose
                        // retry lambda re-runs this check with the same id.
                        postError(item.reason) { checkProductAvailability(productScanned) }
                    } else {
                        // Any other failure is reported to observers as null.
                        _productAvailabilityCapiLiveData.safeSetValue(null)
                    }
                }
            }
        }
    }
}
