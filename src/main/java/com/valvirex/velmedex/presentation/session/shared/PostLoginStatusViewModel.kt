/*
 * Shows a message after login when a received bag asks for review and review messages are enabled.
 * The view model subscribes itself to every PostLoginSubject on creation and unsubscribes in
 * onCleared, so callbacks stop with its lifecycle. A qualifying bag sets
 * shouldWaitForPostLoginMessage and streams stored content into onShowUpdatedBagMessage.
 */
package com.valvirex.velmedex.presentation.session.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.wallet.authentication.framework.signin.postlogin.callback.PostLoginCallback
import com.valvirex.wallet.authentication.framework.signin.postlogin.callback.PostLoginSubject
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.mapNotNull

class PostLoginStatusViewModel(
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val subjects: List<PostLoginSubject>
) : ViewModel(), PostLoginCallback {

    @get:JvmName("shouldWaitForPostLoginMessage")
    var shouldWaitForPostLoginMessage: Boolean = false
    /**
     * Starts false, so bags arriving before enableShowReviewMessage are ignored.
     */
    private var shouldShowReviewMessage: Boolean = false

    private val _onShowUpdatedBagMessage = MutableLiveData<String>()
    val onShowUpdatedBagMessage: LiveData<String> = _onShowUpdatedBagMessage

    init {
        subjects.forEach { it.subscribeObserver(this) }
    }

    override fun onBagReceived(postLoginBag: PostLoginBag) {
        if (postLoginBag.showReviewMessage && shouldShowReviewMessage) {
            showBagUpdatedAmsMessage()
        }
    }

    private fun showBagUpdatedAmsMessage() {
        // Set before the content loads, and this class never resets it.
        shouldWaitForPostLoginMessage = true
        viewModelScope.launch {
            // mapNotNull drops both null content and a missing key, so observers only get real
            // strings; each later emission from the flow posts again.
            amsKeyValueLocalContentUseCase.getLocalContent(AmsSupportedKeys.BAG_MERGED_MESSAGE)
                .mapNotNull { content ->
                    content?.getValue(AmsSupportedKeys.BAG_MERGED_MESSAGE)
                }
                .collect { _onShowUpdatedBagMessage.value = it }
        }
    }

    fun enableShowReviewMessage() {
        shouldShowReviewMessage = true
    }

    fun disableShowReviewMessage() {
        shouldShowReviewMessage = false
    }

    override fun onCleared() {
        subjects.forEach { it.unsubscribeObserver(this) }
        super.onCleared()
    }
}
