/*
 * Supplies the main screen with the stored access token and passes error, message and loading
 * state through to an ErrorMessageStore. The token is held in a LiveData that starts as null.
 * getSessionToken starts an asynchronous load from AccessTokenStore only while that value is null,
 * and it always returns the same LiveData, so observers get the token once the coroutine publishes
 * it. The ErrorMessageHandler members delegate unchanged to the store, and postActivityResult only
 * records the activity result as a breadcrumb.
 */
package app.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barclays.errors.ErrorMessageHandler
import app.barclays.errors.ErrorMessageStore
import events.ActivityResultEvent
import app.breadcrumbs.Breadcrumbs
import app.extensions.setValueOrPost
import app.session.AccessTokenStore
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ErrorType
import app.wallet.messages.MessageCustom
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.launch

class MainViewModel(
	private val localSessionTokenUseCase: AccessTokenStore,
) : ViewModel(),
	ErrorMessageHandler {
	private val messageHandler: ErrorMessageStore = ErrorMessageStore()
	/**
	 * Null means either that nothing has been loaded yet or that no token is stored, and
	 * getSessionToken relies on this to decide whether to load.
	 */
	private val sessionToken = MutableLiveData<String>(null)

	/**
	 * Publishes the saved access token, or null when none is stored.
	 */
	private fun loadSavedToken() {
		viewModelScope.launch {
			// Checking hasNoTokens first means getAccessToken is called only when a token exists.
			if (localSessionTokenUseCase.hasNoTokens()) {
				sessionToken.setValueOrPost(null)
			} else {
				sessionToken.setValueOrPost(localSessionTokenUseCase.getAccessToken())
			}
		}
	}

	fun postActivityResult(result: String, resultCode: Int, extras: Map<String, Any?>) {
		Breadcrumbs.addBreadcrumbEvent(
			ActivityResultEvent(
				result,
				resultCode,
				extras
			)
		)
	}

	//Error message handlers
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
	fun getSessionToken(): LiveData<String> {
		// Each call made while the value is still null starts another load, including calls after
		// a load that found no token.
		if(sessionToken.value == null){
			loadSavedToken()
		}
		return sessionToken
	}
}
