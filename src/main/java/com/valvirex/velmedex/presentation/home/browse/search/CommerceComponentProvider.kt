/*
 * Yields the brand from the default BrandConfig, read again on every invocation.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

internal object CommerceComponentProvider : () -> Brand {
    override fun invoke(): Brand = BrandConfig.default.brand
}
