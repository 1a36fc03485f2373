/*
 * Loads a credit card's summary for display. getBarclaysCardInformation collects a flow from the
 * use case and maps each emitted state through the UI mapper into toolbar text and summary data.
 * It then posts both to LiveData that the view observes. When the flow ends, the refreshing stream
 * is set to false. Message triggering and pull-to-refresh come from delegated implementations.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.wallet.barclays.app.presentation.card.summary.mapper.CreditCardSummaryUiMapper
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.CardSummaryInfo
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.ToolbarCardInfo
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModel
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModelImpl
import com.valvirex.wallet.barclays.app.presentation.utils.PullToRefreshViewModel
import com.valvirex.wallet.barclays.app.presentation.utils.PullToRefreshViewModelImpl
import com.valvirex.wallet.barclays.app.presentation.utils.SingleLiveData
import com.valvirex.wallet.barclays.domain.card.summary.CardSummaryUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion

class CreditCardSummaryViewModel(
  private val cardSummaryUseCase: CardSummaryUseCase,
  private val creditCardSummaryUiMapper: CreditCardSummaryUiMapper
) : ViewModel(),
  ShowMessageTriggerViewModel by ShowMessageTriggerViewModelImpl(),
  PullToRefreshViewModel by PullToRefreshViewModelImpl() {

  private val _onCardSummaryInfo = SingleLiveData<CardSummaryInfo>()
  val onCardSummaryInfo: LiveData<CardSummaryInfo> = _onCardSummaryInfo

  private val _onToolbarCardInfo = SingleLiveData<ToolbarCardInfo>()
  val onToolbarCardInfo: LiveData<ToolbarCardInfo> = _onToolbarCardInfo

  private val _refreshing = SingleLiveData<Boolean>()
  val refreshing: LiveData<Boolean> = _refreshing


  /**
   * Each call starts a new collection in viewModelScope, so the collection is cancelled when the
   * view model is cleared; repeated calls run side by side.
   */
  fun getBarclaysCardInformation(cardId: String) {
    viewModelScope.launch {
      cardSummaryUseCase.getCardSummaryInfo(cardId)
        .onCompletion {
          // onCompletion runs on normal end, on error and on cancellation, so the refreshing flag
          // is cleared in every case.
          _refreshing.value = false
        }
        .collect { state ->
          _onToolbarCardInfo.value = creditCardSummaryUiMapper.getToolbarText(state.name, state.number)
          _onCardSummaryInfo.value = creditCardSummaryUiMapper.getCardSummaryInfo(state)
        }
    }
  }
}
