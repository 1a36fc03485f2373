/*
 * Models customer service list entries as a sealed hierarchy, so a when over them can be
 * exhaustive, and each kind carries only its own data.
 */
package com.valvirex.velmedex.domain.home.profile.account.customer.model

sealed class CustomerServiceOptions {
    data class TitleSection(val text: String): CustomerServiceOptions()
    data class DeleteAccountOption(
        val text: String,
        val url: String
    ): CustomerServiceOptions()

    data class PhoneCallOption(
        val text: String,
        val phone: String
    ): CustomerServiceOptions()

    data class SmsOption(
        val text: String,
        val phone: String
    ): CustomerServiceOptions()

    data class WebUrlOption(
        val text: String,
        val url: String
    ): CustomerServiceOptions()

    /**
     * Carries only label text, with no url or phone attached.
     */
    data class DoNoSellMyInfoOption(
        val text: String
    ): CustomerServiceOptions()

    data class AppVersionOption(
        val text: String
    ): CustomerServiceOptions()

    object EmptySpace: CustomerServiceOptions()
}
