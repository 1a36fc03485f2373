/*
 * Closed set of manage-account navigation targets; only two cases carry data, a URL string or an
 * Int destination.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model

sealed class ManageAccountNavigation {

    data object NavigateToNotificationsSettings : ManageAccountNavigation()

    data class NavigateToPersonalInformation(val url: String) : ManageAccountNavigation()

    data class NavigateToDestination(val destination: Int) : ManageAccountNavigation()

    data object NavigateToResetPassword : ManageAccountNavigation()
}
