/*
 * Supplies the current brand from BrandConfig as a no-argument function object. One shared
 * instance is held in the companion.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import kotlin.jvm.internal.Lambda

private class CustomerServiceProvider : Lambda<Brand>(0), Function0<Brand> {
    companion object {
        val instance = CustomerServiceProvider()
    }

    override fun invoke(): Brand {
        return BrandConfig.instance.brand
    }
}
