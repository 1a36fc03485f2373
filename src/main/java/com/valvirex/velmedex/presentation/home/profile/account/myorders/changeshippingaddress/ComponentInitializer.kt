/*
 * Returns the brand held by the shared BrandConfig instance, read again on every call.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand

internal object ComponentInitializer : () -> Brand {
    override fun invoke(): Brand = BrandConfig.instance.brand
}
