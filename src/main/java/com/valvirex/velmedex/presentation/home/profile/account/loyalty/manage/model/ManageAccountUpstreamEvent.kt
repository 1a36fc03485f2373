/*
 * Events sent upstream from the account management UI: sign-out, notifications and biometrics
 * taps, and option taps that carry the chosen row's navigation.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model

sealed class ManageAccountUpstreamEvent {
    data object OnSignOutTapped : ManageAccountUpstreamEvent()
    data object OnNotificationsTapped : ManageAccountUpstreamEvent()
    data class OnOptionTapped(val manageAccountNavigation: ManageAccountNavigation) :
        ManageAccountUpstreamEvent()

    data class OnBiometricsTapped(val enable: Boolean) : ManageAccountUpstreamEvent()
}
