/*
 * Loads reward point tracking for a wallet and exposes it as display items. fetchTrackPoints first
 * reads two link URLs from local content. It then collects the points summary flow while toggling
 * a loading flag, maps the wallet, the last successful response and the URLs into items, and
 * publishes them. Failures go to a shared error handler with a retry that reruns the whole fetch.
 * An extra update signal fires when the result holds a header or order item.
 */
package rewards.trackpoints.viewmodel

import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.experiment.ExperimentService
import app.ui.common.SingleLiveEvent
import app.result.AuthError
import app.result.Failure
import app.result.Success
import app.rewards.points.RewardsPointsMapper
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyRewardsTrackPointsViewModel(
    private val trackPointsUseCase: TrackPointsUseCase,
    private val trackPointsUiMapper: RewardsPointsMapper,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase,
    private val featureFlagHelper: ExperimentService
) : ViewModel(), ErrorTrigger {

    /**
     * Delegate that backs errorEvents and showError, so observers receive errors through the
     * ErrorTrigger interface.
     */
    private val errorHandler = ErrorTriggerViewModel()
    private val disclaimerDetailsKey = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_DETAILS
    private val termsConditionsKey = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_TERMS_CONDITIONS

    private val trackPointsState = SingleLiveEvent<List<MyRewardsTrackPointsItem>>()
    fun getTrackPoints(): LiveData<List<MyRewardsTrackPointsItem>> = trackPointsState

    private val updateSignal = SingleLiveEvent<Unit>()
    fun getUpdateSignal(): LiveData<Unit> = updateSignal

    private val loadedState = SingleLiveEvent<Boolean>()
    fun getLoadedState(): LiveData<Boolean> = loadedState

    fun fetchTrackPoints(wallet: Wallet, viewUrlAction: (String) -> Unit) {
        viewModelScope.launch {

            // A missing content entry or key gives an empty string rather than null, so the mapper
            // always receives non-null URLs.
            val disclaimerUrl = amsKeyValueLocalContentUseCase.fetchContent(disclaimerDetailsKey)
                ?.getValue(disclaimerDetailsKey).orEmpty()
            val termsConditionsUrl = amsKeyValueLocalContentUseCase.fetchContent(termsConditionsKey)
                ?.getValue(termsConditionsKey).orEmpty()

            // Stays null if the flow fails or emits no success, and the mapper below still runs
            // with that null.
            var trackPoints: TrackPointsResponse? = null
            trackPointsUseCase.getPointsSummary(featureFlagHelper.isRooted())
                .onStart {
                    // The flag is true while the request runs; onCompletion clears it on normal
                    // end, on exception or on cancellation.
                    loadedState.value = true
                }
                .onCompletion {
                    loadedState.value = false
                }
                .collect {
                    when (it) {
                        is Success -> trackPoints = it.value
                        is Failure -> {
                            // The retry reuses the same wallet and callback, and launches a new
                            // coroutine with a fresh collection.
                            showError(it.reason) { fetchTrackPoints(wallet, viewUrlAction) }
                        }
                    }
                }

            val rewardsItems = trackPointsUiMapper.toRewardsItems(
                wallet,
                trackPoints,
                disclaimerDetailsUrl = disclaimerUrl,
                additionalTermsUrl = termsConditionsUrl,
                viewUrlAction
            )
            trackPointsState.value = rewardsItems
            // A list with neither header nor order items sets only trackPointsState; one such item
            // anywhere also emits Unit on updateSignal.
            if (containsHeaderOrOrder(rewardsItems)) {
                updateSignal.value = Unit
            }
        }
    }

    private fun containsHeaderOrOrder(rewardsItems: List<MyRewardsTrackPointsItem?>): Boolean =
        rewardsItems.any {
            it is MyRewardsTrackPointsItem.MyRewardsTrackPointsHeader ||
                it is MyRewardsTrackPointsItem.MyRewardsTrackPointsOrder
        }

    override val errorEvents: LiveData<RetryableError>
        get() = errorHandler.errorEvents

    override fun showError(error: AuthError, retryAction: () -> Unit) {
        errorHandler.postError(error, retryAction)
    }
}
