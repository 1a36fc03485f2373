/*
 * Handles the result of converting expired cash to points by updating the member perks view
 * model's shared UI state and side-effect stream. On success it moves the critical button through
 * Success back to Init, closes the bottom sheet, shows the converted dialog and logs analytics. On
 * failure it first resets the button, then either retries after an authentication error or shows a
 * toast.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksSideEffect
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class MemberPerksViewModelConvertExpiredToPointsCollector(
    private val viewModel: MemberPerksViewModel,
    private val promotionCode: String
) : FlowCollector<app.result.Result<WalletResponse, com.valvirex.common.utils.domain.Error>> {
    /**
     * Each emitted result is handled in full before the next one, because the side-effect emits
     * suspend.
     */
    override suspend fun emit(value: Result<WalletResponse, Error>) {
        when (value) {
            is Success -> {
                viewModel._uiState.update { it.copy(buttonState = CriticalButtonState.Success) }
                // The button state is set back to Init straight after Success, so the button is
                // ready for another conversion.
                viewModel._uiState.update { it.copy(buttonState = CriticalButtonState.Init) }
                viewModel.dismissBottomSheet()
                viewModel._sideEffects.emit(MemberPerksSideEffect.ShowCashConvertedDialog)
                viewModel.trackExpiredCashConvertedAnalytics()
            }
            is Failure -> {
                // The button is reset before the failure branch, so it ends at Init on every
                // failure path.
                viewModel._uiState.update { it.copy(buttonState = CriticalButtonState.Init) }
                when (val reason = value.reason) {
                    is Error.AuthenticationNeeded -> {
                        // in case of AuthenticationNeeded error, refresh token and retry the conversion
                        viewModel.postError(reason) { viewModel.convertExpiredToPoints(promotionCode) }
                    }
                    else -> {
                        // Errors other than AuthenticationNeeded are not retried; the user only
                        // sees a toast.
                        viewModel._sideEffects.emit(MemberPerksSideEffect.ShowToastMessage)
                    }
                }
            }
        }
    }
}
