/*
 * Works out how a card application starts and reports the outcome to the UI through an event
 * stream and a loading flag. When the apply-now flag is off, handleApplyNow emits a web-apply
 * event carrying the helper's source label. When the flag is on, it may check sign-in status first
 * and then runs the pre-apply request. handlePreApply skips both checks and goes straight to the
 * request. All work runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.valvirex.velmedex.presentation.home.shared.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardApplicationService
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.home.shared.ComingFromMapper
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import app.extensions.setValueOrPost as setValueSafely
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

class CardApplySharedViewModel(
    private val cardApplyService: BarclaysCardApplicationService,
    private val cardApplyDataHelper: ComingFromMapper,
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    personalizationService: PersonalizationService
) : ViewModel() {

    private val mutableApplyCardEvents = SingleLiveEvent<ApplyCardEvent>()
    val applyCardEvents: LiveData<ApplyCardEvent> = mutableApplyCardEvents

    private val mutablePreApplyLoading = MutableLiveData<Boolean>()
    val preApplyLoading: LiveData<Boolean> = mutablePreApplyLoading

    fun handleApplyNow(environment: BarclaysEnvironment, comingFromType: ComingFromType) {
        viewModelScope.launch {
            if (walletFeatureFlagsHelper.isApplyNowEnabled()) {
                launchAppApplyNow(environment, comingFromType)
            } else {
                // viewModelScope uses the main dispatcher, so assigning value directly is allowed
                // here, without posting.
                mutableApplyCardEvents.value = ApplyCardEvent.GoToWebApply(
                    cardApplyDataHelper.getSourceLabel(comingFromType)
                )
            }
        }
    }

    fun handlePreApply(environment: BarclaysEnvironment, comingFromType: ComingFromType) {
        viewModelScope.launch {
            preApplyForCard(environment, comingFromType)
        }
    }

    @Keep
    sealed class ApplyCardEvent {
        @Keep
        data class GoToLannoTra(val comingFromType: ComingFromType) : ApplyCardEvent()

        @Keep
        data class GoToWebApply(val url: String) : ApplyCardEvent()

        object PreApplySuccess : ApplyCardEvent()

        object PreApplyFailure : ApplyCardEvent()
    }

    private suspend fun launchAppApplyNow(
        barclaysEnvironment: BarclaysEnvironment,
        comingFromType: ComingFromType
    ) {
        // Sign-in is checked only while this flag is on; with the flag off, the request runs
        // whatever the user's sign-in status.
        if (walletFeatureFlagsHelper.isAuthCheckEnabled()) {
            val signedInStatus = signedInStatusUseCase.getSignedInStatus()
            // Any status other than AuthenticatedStatus sends the user to GoToLannoTra and returns
            // before any request is made.
            if (signedInStatus != AccountLoggedStatus.AuthenticatedStatus) {
                mutableApplyCardEvents.setValueSafely(ApplyCardEvent.GoToLannoTra(comingFromType))
                return
            }
        }

        preApplyForCard(barclaysEnvironment, comingFromType)
    }

    private suspend fun preApplyForCard(
        barclaysEnvironment: BarclaysEnvironment,
        comingFromType: ComingFromType
    ) {
        // A home entry whose code is an empty string becomes null, so the helper's source id is
        // sent instead, and a non-home type always uses the helper's id.
        cardApplyService.getPreApplyData(
            barclaysEnvironment,
            // A non-empty code from the home entry point wins over the helper's source id
            (comingFromType as? ComingFromType.ComingFromHomeType)?.code?.ifEmpty { null }
                ?: cardApplyDataHelper.getSourceId(comingFromType),
            cardApplyDataHelper.getPreApplySourceType(comingFromType),
            onCalledCard = {}
        )
            .onStart {
                // The loading flag is raised before the flow produces anything, so the UI can show
                // progress while the request is in flight.
                mutablePreApplyLoading.value = true
            }
            .catch {
                // A thrown error only clears loading and emits no event, so the UI sees
                // PreApplyFailure only for a returned Failure result.
                mutablePreApplyLoading.value = false
            }
            .collect { result ->
                mutablePreApplyLoading.value = false
                // Loading is cleared on every result, and each collected result emits its own
                // event, so a flow that emits twice produces two events.
                when (result) {
                    is Success -> {
                        mutableApplyCardEvents.value = ApplyCardEvent.PreApplySuccess
                    }
                    is Failure -> {
                        mutableApplyCardEvents.value = ApplyCardEvent.PreApplyFailure
                    }
                }
            }
    }
}
