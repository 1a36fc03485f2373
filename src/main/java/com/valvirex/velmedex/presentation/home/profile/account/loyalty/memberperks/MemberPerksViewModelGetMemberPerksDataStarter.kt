/*
 * Starts a member perks load by setting isLoading in the view model's shared UI state.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class MemberPerksViewModelGetMemberPerksDataStarter(
    private val viewModel: MemberPerksViewModel
) {
    /**
     * As a suspend operator, it lets callers write starter(collector).
     */
    suspend operator fun invoke(collector: FlowCollector<Result<CustomerBenefits, Error>>) {
        viewModel._uiState.update { it.copy(isLoading = true) }
    }
}
