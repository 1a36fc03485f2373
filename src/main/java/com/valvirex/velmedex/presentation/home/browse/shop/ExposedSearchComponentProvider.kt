package com.valvirex.velmedex.presentation.home.browse.shop

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

/**
 * Singleton that returns the brand from the default BrandConfig, read again on every invoke.
 */
internal object ExposedSearchComponentProvider : () -> Brand {
    override fun invoke(): Brand {
        return BrandConfig.default.brand
    }
}
