package com.valvirex.velmedex.presentation.home.browse.search

import app.core3.Brand
import app.ui.common2.BrandConfig

internal object SearchServiceProvider : () -> Brand {
    /**
     * Reads the brand from the shared BrandConfig instance on every call.
     */
    override fun invoke(): Brand = BrandConfig.instance.brand
}
