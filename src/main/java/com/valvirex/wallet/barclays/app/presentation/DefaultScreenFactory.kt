/*
 * A zero-argument function that builds a BrandThemeProviderImpl when invoked.
 */
package com.valvirex.wallet.barclays.app.presentation

import com.valvirex.wallet.barclays.app.presentation.utils.BrandThemeProviderImpl

/**
 * Provides a new [BrandThemeProviderImpl] instance.
 */
internal object DefaultScreenFactory : Function0<BrandThemeProviderImpl> {

    override operator fun invoke(): BrandThemeProviderImpl {
        // Each call makes a new instance; nothing is cached.
        return BrandThemeProviderImpl()
    }

}
