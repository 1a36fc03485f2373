/*
 * Loads the wallet track-points screen by reading two disclaimer URLs from local key-value
 * content, then collecting a points-summary flow. The wallet and the summary go to a mapper that
 * builds the list items. Either the loader or the refresh indicator is raised while the flow runs,
 * and both are cleared when it ends. A failure is posted as an error whose retry reruns the whole
 * fetch.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import app.result.Failure
import com.valvirex.common.utils.domain.Error
import app.result.Success
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.mapper.TrackPointsUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyRewardsTrackPointsViewModel(
    private val trackPointsUseCase: TrackPointsUseCase,
    private val trackPointsUiMapper: TrackPointsUiMapper,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl() {

    /**
     * Each key is used twice: once to fetch the local content and once to read its value out of
     * that content.
     */
    private val disclaimerDetailsKey = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_DETAILS
    private val disclaimerTermsConditionsKey =
        AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_TERMS_CONDITIONS

    private val _onTrackPointsContentList = SingleLiveData<List<MyRewardsTrackPointsItem>>()
    val onTrackPointsContentList: LiveData<List<MyRewardsTrackPointsItem>>
        get() = _onTrackPointsContentList

    private val _onDisplayLoader = SingleLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader

    private val _refreshing = SingleLiveData<Boolean>()
    val refreshing: LiveData<Boolean>
        get() = _refreshing

    /**
     * When showLoader is true the full-screen loader is shown, otherwise the refresh indicator;
     * viewUrlAction is passed to the mapper unchanged.
     */
    fun fetchTrackPoints(
        wallet: Wallet,
        isCardHolder: Boolean,
        showLoader: Boolean = true,
        viewUrlAction: (String) -> Unit
    ) {
        viewModelScope.launch {

            // A missing content entry or value becomes an empty string, so the mapper never
            // receives a null disclaimer.
            val disclaimerDetails =
                amsKeyValueLocalContentUseCase.getLocalContentSuspend(disclaimerDetailsKey)
                    ?.getValue(disclaimerDetailsKey) ?: ""

            val disclaimerTermsConditions = amsKeyValueLocalContentUseCase
                .getLocalContentSuspend(disclaimerTermsConditionsKey)
                ?.getValue(disclaimerTermsConditionsKey) ?: ""

            // Stays null when the points summary request fails
            var pointSummaryResponse: TrackPointsResponse? = null
            trackPointsUseCase.getPointsSummary()
                .onStart {
                    if (showLoader) {
                        _onDisplayLoader.value = true
                    } else {
                        _refreshing.value = true
                    }
                }
                .onCompletion {
                    // Both flags are cleared whichever one was set, and onCompletion also runs
                    // after an error or cancellation.
                    _onDisplayLoader.value = false
                    _refreshing.value = false
                }
                .collect {
                    // On Failure the response stays null, yet the code after collect still runs,
                    // so a list is built and emitted anyway.
                    when (it) {
                        is Success -> pointSummaryResponse = it.value
                        is Failure -> postError(it.reason.let { e -> Error.Unknown(e.message.orEmpty(), e.errorCode, e.throwable) }) {
                            // The retry calls this method again with the same arguments, repeating
                            // the disclaimer reads as well as the request.
                            fetchTrackPoints(
                                wallet,
                                isCardHolder,
                                showLoader,
                                viewUrlAction
                            )
                        }
                    }
                }
            // Runs only after collect returns, so it sees the last Success value from the flow, or
            // null if none arrived.
            val myRewardsTrackPointsItems = trackPointsUiMapper.getPointsAndOrders(
                wallet,
                pointSummaryResponse,
                disclaimerDetails,
                disclaimerTermsConditions,
                isCardHolder,
                viewUrlAction
            )
            _onTrackPointsContentList.value = myRewardsTrackPointsItems
        }
    }
}
