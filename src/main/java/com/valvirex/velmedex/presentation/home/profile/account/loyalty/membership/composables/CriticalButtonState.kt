/*
 * Models the three states of a critical button: initial, loading and success.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

sealed class CriticalButtonState {
    data object Init : CriticalButtonState()
    data object Loading : CriticalButtonState()
    data object Success : CriticalButtonState()
}
