/*
 * Singleton supplier that reads the current brand from the BrandConfig instance on every call
 * instead of caching it.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import com.valvirex.velmedex.framework.utils.Brand

import app.ui.common2.BrandConfig

import kotlin.jvm.internal.Lambda

private object CheckoutServiceSupplier : Lambda<Brand>(0), () -> Brand {
    override fun invoke(): Brand = BrandConfig.getInstance().brand
}
