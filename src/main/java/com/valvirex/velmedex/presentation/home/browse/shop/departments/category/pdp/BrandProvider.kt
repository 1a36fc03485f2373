/*
 * Singleton lambda that reads the brand from the shared BrandConfig instance on each call rather
 * than caching it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

internal object BrandProvider : () -> Brand {
    override fun invoke(): Brand {
        return BrandConfig.getInstance().brand
    }
}
