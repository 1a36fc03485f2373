/*
 * Reads the brand from the BrandConfig singleton on every call, so the result follows the config
 * at that moment.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

/**
 * Supplier for the current brand.
 */
internal object CurrentBrandSupplier : () -> Brand {
    override fun invoke(): Brand {
        return BrandConfig.Companion.getInstance().brand
    }
}
