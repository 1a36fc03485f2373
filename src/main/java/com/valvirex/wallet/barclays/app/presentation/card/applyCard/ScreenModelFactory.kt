package com.valvirex.wallet.barclays.app.presentation.card.applyCard

import app.ui.common.BrandThemeMapper

/**
 * Provides a new [BrandThemeMapper] instance.
 */
internal object ScreenModelFactory : Function0<BrandThemeMapper> {

    /**
     * Each call builds a new mapper, so callers never share an instance.
     */
    override operator fun invoke(): BrandThemeMapper {
        return BrandThemeMapper()
    }

}
