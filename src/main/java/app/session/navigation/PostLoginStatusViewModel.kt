/*
 * Listens to every given PostLoginObservable and, when a post-login bag asks for a review message
 * while the review flag is on, collects the bag-merged text from the AMS key-value content into
 * message. The observer registers in init and unregisters in onCleared, so it follows the
 * ViewModel's lifetime. enableReviewMessage must run before onPostLogin, or the event is ignored.
 */
package app.session.navigation

import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import postlogin.observer.PostLoginObservable
import postlogin.observer.PostLoginObserver

/**
 * Observes post-login events and exposes the bag merged AMS message.
 */
class PostLoginStatusViewModel(
    amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase,
    private val subjects: List<PostLoginObservable>,
) : ViewModel(), PostLoginObserver {

    private val amsUseCase = amsKeyValueLocalContentUseCase

    private val mutableMessage: MutableLiveData<String> = MutableLiveData()
    val message: LiveData<String> = mutableMessage

    private var reviewMessageEnabled = false
    var shouldWaitForPostLogin = false

    init {
        subjects.forEach { it.addObserver(this) }
    }

    private fun showBagUpdatedAmsMessage() {
        // Set before collection starts and never reset here.
        shouldWaitForPostLogin = true
        // Each qualifying event launches its own collector, so two events give two collections
        // that both write to message.
        viewModelScope.launch {
            amsUseCase
                .observeContent(AmsSupportedKeys.BAG_MERGED_MESSAGE)
                .mapNotNullAmsMessage()
                .collect(MessageEmitter())
        }
    }

    /**
     * Disables the review message flag for postlogin flow
     */
    fun disableReviewMessage() {
        reviewMessageEnabled = false
    }

    /**
     * Enables the review message flag for postlogin flow
     */
    fun enableReviewMessage() {
        reviewMessageEnabled = true
    }

    /**
     * Shows the bag merged message when the bag asks for a review message and the review message is enabled.
     */
    override fun onPostLogin(postLoginBag: PostLoginBag) {
        // Both conditions are needed: a bag flag of true with the review flag off does nothing.
        if (postLoginBag.showReviewMessage && reviewMessageEnabled) {
            showBagUpdatedAmsMessage()
        }
    }

    override fun onCleared() {
        // Unregistering stops the subjects from calling into a cleared ViewModel.
        subjects.forEach { it.removeObserver(this) }
        super.onCleared()
    }

    /**
     * Null models, and null results of the lookup, are skipped, so message only gets non-null
     * strings.
     */
    private fun Flow<AmsKeyValueContentModel?>.mapNotNullAmsMessage(): Flow<String> =
        mapNotNull { it?.getValue(AmsSupportedKeys.BAG_MERGED_MESSAGE) }

    private inner class MessageEmitter : FlowCollector<String> {
        override suspend fun emit(value: String) {
            setMessageValue(value)
        }

        private fun setMessageValue(message: String) {
            // Writing value directly relies on collection running on viewModelScope's main
            // dispatcher.
            mutableMessage.value = message
        }
    }
}
