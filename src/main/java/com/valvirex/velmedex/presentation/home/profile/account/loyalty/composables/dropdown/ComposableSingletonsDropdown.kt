/*
 * Holds a composable lambda that calls Dropdown with a collapsed three-option state and a handler
 * that ignores events.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.dropdown

import androidx.compose.runtime.Composable

internal val dropdownLambda: @Composable () -> Unit = {
    val state = DropdownState(isExpanded = false, options = listOf("100", "200", "300"), selectedOption = null)

    Dropdown(state, {})
}
