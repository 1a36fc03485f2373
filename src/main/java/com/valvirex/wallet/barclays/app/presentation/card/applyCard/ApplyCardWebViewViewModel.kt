/*
 * Turns a callback URI from the apply-card web view into a card-add request and reports its
 * progress through LiveData. onCallbackReceived reads the refId query parameter and runs the use
 * case's flow in viewModelScope. It shows the loader when collection starts and sets cardResponse
 * for each emitted item. On completion it sets onSuccess and then hides the loader.
 * Network-exception handling members are delegated to BarclaysNetworkExceptionHandlerImpl.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.extensions.safeSetValue
import com.valvirex.wallet.barclays.app.presentation.messageHandler.BarclaysNetworkExceptionHandler
import com.valvirex.wallet.barclays.app.presentation.messageHandler.BarclaysNetworkExceptionHandlerImpl
import com.valvirex.wallet.barclays.app.presentation.utils.SingleLiveData
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddBarclaysCardUseCase
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

private const val REF_ID_KEY = "refId"

/**
 * View model for the apply-card web view.
 *
 * @property addBarclaysCardUseCase [AddBarclaysCardUseCase] instance
 */
internal class ApplyCardWebViewViewModel(
    private val addBarclaysCardUseCase: AddBarclaysCardUseCase
) : ViewModel(), BarclaysNetworkExceptionHandler by BarclaysNetworkExceptionHandlerImpl() {
    private val _cardResponse = SingleLiveData<Unit>()
    val cardResponse: LiveData<Unit>
        get() = _cardResponse
    private val _onDisplayLoader = MutableLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader
    private val _onSuccess = MutableLiveData<Success<Unit>>()
    val onSuccess: LiveData<Success<Unit>>
        get() = _onSuccess

    fun onCallbackReceived(uri: Uri) {
        viewModelScope.launch {
            // A missing refId becomes an empty string, so the use case is still called rather than
            // skipped.
            val refId = uri.getQueryParameter(REF_ID_KEY) ?: ""

            addBarclaysCardUseCase.addBarclaysCardData(refId)
                .onStart {
                    _onDisplayLoader.safeSetValue(true)
                }
                .onCompletion { cause ->
                    // onCompletion also runs when the flow fails or is cancelled, so onSuccess is
                    // emitted only when the flow completed normally, just before the loader is hidden.
                    if (cause == null) emitSuccess()
                    _onDisplayLoader.safeSetValue(false)
                }
                .collect {
                    // The emitted item's value is ignored, and only a Unit event is forwarded,
                    // once per item.
                    _cardResponse.safeSetValue(Unit)
                }
        }
    }

    private fun emitSuccess() = _onSuccess.safeSetValue(Success(Unit))
}
