/*
 * Maps the configured environment to the remote API's root address, either bare or with the mobile
 * UX path appended.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

class BaseUrlProvider(private val environment: BarclaysEnvironment) {

    val baseUrl: String
        get() = when (environment) {
            BarclaysEnvironment.PRODUCTION -> "https://api.retail.example/"
            BarclaysEnvironment.STAGE -> "https://stage.api.retail.example/"
            BarclaysEnvironment.TEST -> "https://test.api.retail.example/"
        }

    val baseUrlWithUxMobilePath: String
        get() = when (environment) {
            // Each address ends in a slash, so relative endpoint paths can follow directly.
            BarclaysEnvironment.PRODUCTION -> "https://api.retail.example/ux/mobile/"
            BarclaysEnvironment.STAGE -> "https://stage.api.retail.example/ux/mobile/"
            BarclaysEnvironment.TEST -> "https://test.api.retail.example/ux/mobile/"
        }
}
