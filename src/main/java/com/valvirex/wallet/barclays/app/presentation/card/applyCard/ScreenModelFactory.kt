/*
 * Same factory shape as DefaultScreenFactory: a singleton function object producing theme
 * providers.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard

import com.valvirex.wallet.barclays.app.presentation.utils.BrandThemeProviderImpl

/**
 * Provides a new [BrandThemeProviderImpl] instance.
 */
internal object ScreenModelFactory : Function0<BrandThemeProviderImpl> {

    override operator fun invoke(): BrandThemeProviderImpl {
        // A new instance per call.
        return BrandThemeProviderImpl()
    }

}
