/*
 * Screen state whose defaults mean biometrics off and no options listed.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model

data class ManageAccountUiState(
    val isBiometricsEnabled: Boolean = false,
    val options: List<ManageAccountOption> = emptyList()
)
