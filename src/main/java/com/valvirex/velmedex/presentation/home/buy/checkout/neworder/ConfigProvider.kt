/*
 * Supplies the current Brand from the BrandConfig singleton, looked up again on every call.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

internal object ConfigProvider : () -> Brand {
    override fun invoke(): Brand = BrandConfig.instance.brand
}
