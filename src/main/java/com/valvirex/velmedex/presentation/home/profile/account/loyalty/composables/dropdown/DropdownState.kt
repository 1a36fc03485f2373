/*
 * Immutable dropdown state holding options, selection, expansion, enablement and a label function
 * that defaults to toString.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.dropdown

data class DropdownState<T>(
    val isExpanded: Boolean = false,
    val options: List<T> = emptyList(),
    val selectedOption: T? = null,
    val displayOption: (T) -> String = { it.toString() },
    val enabled: Boolean = true
)
