/*
 * Closed set of manage-account events; being sealed, any exhaustive `when` over them must handle
 * all four cases.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model

sealed class ManageAccountEvent {

    data class OnBiometricsDisplayPrompt(val password: String) : ManageAccountEvent()

    data object OnBiometricsEnrollment : ManageAccountEvent()

    data object OnBiometricsDisabled : ManageAccountEvent()

    data object OnSignOutRequested : ManageAccountEvent()
}
