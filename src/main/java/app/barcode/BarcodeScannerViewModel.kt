/*
 * Looks up product availability for scanned barcodes and reports the outcome through LiveData and
 * single-shot events. checkProductAvailability collects the use case's flow. A success is emitted
 * after adjustSku, and any failure other than AuthenticationNeeded is emitted as null.
 * AuthenticationNeeded goes to the shared ErrorTriggerViewModel with a retry that repeats the
 * lookup. Duplicate detection depends on call order: checkProductAvailability records the code,
 * onErrorProductAvailability copies it into lastScannedCode, and onBarcodeScanned compares later
 * scans against it.
 */
package app.barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.utils.Brand
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.extensions.setValueOrPost as setValueSafely
import app.ui.common.SingleLiveEvent
import app.result.AuthError
import app.result.Failure
import app.result.Success
import app.ui.common2.BrandConfig
import availability.ProductAvailabilityUseCase
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BarcodeScannerViewModel(
    private val productAvailabilityUseCase: ProductAvailabilityUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel(), ErrorTrigger {

    /**
     * Overwritten by every checkProductAvailability call, so onErrorProductAvailability copies
     * whichever code was requested last.
     */
    private var currentScanCode: String? = null

    private val errorHandler = ErrorTriggerViewModel()
    override val errorEvents get() = errorHandler.errorEvents

    private val _productAvailability = SingleLiveEvent<ProductAvailabilityModel>()
    private val _loadingFinished = SingleLiveEvent<Boolean>()
    /**
     * Stays null until onErrorProductAvailability runs, so no scan counts as a duplicate before
     * then.
     */
    private var lastScannedCode: String? = null
    private val _scanningInProgress = MutableLiveData<Boolean>()
    val loadingFinishedLiveData: LiveData<Boolean> = _loadingFinished
    val scanningInProgressLiveData: LiveData<Boolean> = _scanningInProgress
    val productAvailability = _productAvailability

    private val _duplicateScanEvent = SingleLiveEvent<Boolean>()
    val duplicateScanEvent: LiveData<Boolean>
        get() = _duplicateScanEvent

    // Outside Athleta, a '1' at the SKU's fifth-from-last digit (and the color id's last digit) becomes '2'.
    private fun adjustSku(

        item: ProductAvailabilityModel
    ): ProductAvailabilityModel {
        if (BrandConfig.getInstance().brand == Brand.Athleta) return item
        // Mutates the passed model in place and returns the same instance. For example, sku
        // "12312345" (length 8, index 3 is '1') becomes "12322345", and styleColorId "4561" then
        // becomes "4562".
        item.apply {
            val skuBuilder = StringBuilder(sku)
            // The index is only used after the length check passes, so SKUs of five or fewer
            // characters are left unchanged.
            val skuDigitIndex = skuBuilder.length - 5
            //SKU
            if (skuBuilder.length > 5 && skuBuilder[skuDigitIndex] == '1') {
                skuBuilder.setCharAt(skuDigitIndex, '2')
                sku = skuBuilder.toString()
                //Color
                val styleColorIdBuilder = StringBuilder(style.styleColorId)
                val colorDigitIndex = styleColorIdBuilder.length - 1
                if (styleColorIdBuilder[colorDigitIndex] == '1') {
                    styleColorIdBuilder.setCharAt(colorDigitIndex, '2')
                    style.styleColorId = styleColorIdBuilder.toString()
                }
            }
        }
        return item
    }

    fun onBarcodeScanned(productScanned: String) {
        val isDuplicate = productScanned == lastScannedCode
        // Emits on every scan, true or false, so observers see each result and not only changes.
        _duplicateScanEvent.setValueSafely(isDuplicate)
    }

    fun checkProductAvailability(productScanned: String) {
        currentScanCode = productScanned
        viewModelScope.launch {
            // Each call launches a separate collection, and earlier lookups are not cancelled.
            productAvailabilityUseCase.fetchProductAvailability(productScanned).collect { result ->
                when (result) {
                    is Success -> {
                        _productAvailability.setValueSafely(adjustSku(result.value))
                    }
                    is Failure -> {
                        // Only AuthenticationNeeded is routed to the error handler, and its retry
                        // re-runs the whole lookup for the same code, resetting currentScanCode.
                        when (val withContext = result.reason) {
                            is AuthError.AuthenticationNeeded -> {
                                handleError(
                                    error = withContext,
                                    retryAction = {
                                        checkProductAvailability(productScanned)
                                    }
                                )
                            }
                            else -> _productAvailability.setValueSafely(null)
                        }
                    }
                }
            }
        }
    }

    fun onErrorProductAvailability() {
        viewModelScope.launch {
            // scanningInProgress stays true after this coroutine ends, until
            // clearScanningInProgress is called.
            _scanningInProgress.setValueSafely(true)
            lastScannedCode = currentScanCode
            withContext(dispatcher) {
                // Waits 2000 ms on the injected dispatcher (Dispatchers.Default unless replaced),
                // and only then signals loadingFinished.
                delay(2000)
            }
            _loadingFinished.setValueSafely(true)
        }
    }

    fun clearScanningInProgress() {
        _scanningInProgress.setValueSafely(false)
    }

    fun handleError(error: AuthError, retryAction: () -> Unit) {
        errorHandler.postError(error, retryAction)
    }
}
