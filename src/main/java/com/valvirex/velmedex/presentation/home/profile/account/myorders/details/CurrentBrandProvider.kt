/*
 * Reads the brand from the BrandConfig singleton on each invoke; as a function object it can be
 * passed to lazy.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand

/**
 * Provides the current Brand
 */
internal object CurrentBrandProvider : () -> Brand {
    override fun invoke(): Brand = BrandConfig.instance().brand
}
