package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import app.ui.common2.BrandConfig

/**
 * Supplies the brand code from the BrandConfig singleton, fetched again on every call.
 */
internal object StringProvider: () -> String {
    override fun invoke() = BrandConfig.instance.getBrandCode()
}
