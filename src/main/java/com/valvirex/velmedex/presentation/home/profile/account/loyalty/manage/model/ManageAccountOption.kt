/*
 * Sealed row models for the manage-account list, one case per kind of row.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model

sealed class ManageAccountOption {

    data class NotificationsOption(
        val title: String,
        val ctaTitle: String,
        val isUnderlined: Boolean
    ) : ManageAccountOption()

    /**
     * The only option holding a ManageAccountNavigation, pairing the row's text with the target it
     * leads to.
     */
    data class GeneralRowOption(
        val title: String,
        val description: String,
        val destination: ManageAccountNavigation
    ) : ManageAccountOption()

    data class BiometricsOption(
        val title: String
    ) : ManageAccountOption()

    data class SignOutOption(
        val title: String
    ) : ManageAccountOption()
}
