/*
 * Describes what the member perks screen shows at one moment. The defaults give an idle screen
 * with no data, no error, a hidden bottom sheet and the button in its initial state.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState

data class MemberPerksUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val memberPerksUiModel: MemberPerksUiModel? = null,
    val isBottomSheetVisible: Boolean = false,
    val memberPerksBottomSheetContent: MemberPerksBottomSheetContent? = null,
    val shouldRefreshOnReturn: Boolean = false,
    var buttonState: CriticalButtonState = CriticalButtonState.Init,
    val showGenericErrorBanner: Boolean = false
)
