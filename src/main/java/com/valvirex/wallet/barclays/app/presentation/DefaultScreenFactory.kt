package com.valvirex.wallet.barclays.app.presentation

import app.ui.common.BrandThemeMapper

/**
 * Provides a new [BrandThemeMapper] instance.
 */
internal object DefaultScreenFactory : Function0<BrandThemeMapper> {

    /**
     * Each call returns a fresh mapper; no instance is cached or shared.
     */
    override operator fun invoke(): BrandThemeMapper {
        return BrandThemeMapper()
    }

}
