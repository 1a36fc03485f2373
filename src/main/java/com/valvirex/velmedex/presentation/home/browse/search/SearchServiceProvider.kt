/*
 * Supplies the current brand by reading the shared BrandConfig instance on every call rather than
 * once.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

internal object SearchServiceProvider : () -> Brand {
    override fun invoke(): Brand = BrandConfig.instance.brand
}
