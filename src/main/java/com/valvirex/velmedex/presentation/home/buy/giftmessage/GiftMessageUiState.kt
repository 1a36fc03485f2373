/*
 * States of a gift-message save: Idle at start, Loading while a save runs, then GiftMessageUpdated
 * or ErrorState carrying the failure reason.
 */
package com.valvirex.velmedex.presentation.home.buy.giftmessage

import com.valvirex.common.utils.domain.Error

sealed interface GiftMessageUiState {
    data object Idle : GiftMessageUiState
    data object Loading : GiftMessageUiState
    data class ErrorState(val error: Error) : GiftMessageUiState
    data object GiftMessageUpdated : GiftMessageUiState
}
