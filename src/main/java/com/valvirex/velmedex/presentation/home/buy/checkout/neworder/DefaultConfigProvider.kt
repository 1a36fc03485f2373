/*
 * Supplies the current Brand from the BrandConfig singleton, using the same lookup as
 * ConfigProvider.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

internal object DefaultConfigProvider : () -> Brand {
    override fun invoke(): Brand = BrandConfig.instance.brand
}
