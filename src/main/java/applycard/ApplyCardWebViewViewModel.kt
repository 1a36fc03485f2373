/*
 * Handles the return from the card-application web view by taking the refId query parameter from
 * the callback URI and passing it to AddCardUseCase. The Flow that call returns drives two
 * LiveData outputs. loadingState is true from the start of collection until completion, and it is
 * exposed as loadingLiveData2, separate from the store's loadingLiveData. Each emitted item fires
 * cardAddResult. The message and error members delegate to an ErrorMessageStore.
 */
package applycard

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barclays.errors.ErrorMessageHandler
import app.barclays.errors.ErrorMessageStore
import app.extensions.setValueOrPost
import app.ui.common.SingleLiveEvent
import addcard.AddCardUseCase
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ErrorType
import app.wallet.messages.MessageCustom
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ApplyCardWebViewViewModel(
	private val addBarclaysCardUseCase: AddCardUseCase
) : ViewModel(), ErrorMessageHandler {

	/**
	 * The Unit payload carries no data, so observers learn only that an add emission happened.
	 */
	private val cardAddResult = SingleLiveEvent<Unit>()

	private val loadingState = MutableLiveData<Boolean>()

	fun onCallbackReceived(uri: Uri) {
		viewModelScope.launch {
			// A URI without refId gives null, which is passed on as an empty string instead of
			// stopping the call.
			val refId = uri.getQueryParameter("refId")
			addBarclaysCardUseCase.addCardData(refId ?: "")
				.onStart {
					loadingState.setValueOrPost( true)
				}.onCompletion {
					loadingState.setValueOrPost(false)
				}.collect {
				   cardAddResult.setValueOrPost(Unit)
				}
		}
	}

	//========Error Message Handler==========
	override val messageLiveData: LiveData<String>
		get() = messageHandler.messageLiveData
	override val errorTypeLiveData: LiveData<ErrorType>
		get() = messageHandler.errorTypeLiveData

	override fun postMessage(message: String) {
		messageHandler.postMessage(message)
	}

	override val loadingLiveData: LiveData<Boolean>
		get() = messageHandler.loadingLiveData
	override fun handleNetworkError(error: Error?) {
		messageHandler.handleNetworkError(error)
	}

	override val customHandlerLiveData: LiveData<MessageCustom>
		get() = messageHandler.customHandlerLiveData

	override fun handleOtpError(error: Error?) {
		messageHandler.handleOtpError(error)
	}

	override fun setCustomHandler(messageCustomHandler: MessageCustom) {
		messageHandler.setCustomHandler(messageCustomHandler)
	}



	override val errorTypeLiveData2: LiveData<ErrorType>
		get() = messageHandler.errorTypeLiveData2

	fun getCardAddResult(): LiveData<Unit> = cardAddResult
	/**
	 * Declared after the getters that use it, which works because they read it only when called,
	 * after construction has finished.
	 */
	private val messageHandler: ErrorMessageStore = ErrorMessageStore()
	val loadingLiveData2: LiveData<Boolean> get() = loadingState
}
