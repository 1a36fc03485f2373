/*
 * Picks a fixed base URL for the environment; each one ends in a slash, so relative paths can be
 * appended directly.
 */
package app.ui.common

import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

/**
 * Provides the API base URL for the current environment.
 */
class ApiBaseUrlProvider(private val environment: BarclaysEnvironment) {
    
    fun getBaseUrl(): String {
        // The when has no else branch and covers every environment, so adding a new constant won't
        // compile until it is given a URL.
        return when (environment) {
            BarclaysEnvironment.PRODUCTION -> "https://api.retailer.example/ux/mobile/"
            BarclaysEnvironment.STAGE -> "https://stage.api.internal.example/ux/mobile/"
            BarclaysEnvironment.TEST -> "https://test.api.internal.example/ux/mobile/"
        }
    }
}
