/*
 * Each call reads the brand name from BrandConfig again, so it follows changes to the current
 * brand.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import app.ui.common2.BrandConfig

internal object BrandNameProvider : () -> String {
    override fun invoke(): String = BrandConfig.instance.brand.brandName
}
