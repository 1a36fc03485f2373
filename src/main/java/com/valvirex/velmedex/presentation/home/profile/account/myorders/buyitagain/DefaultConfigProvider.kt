/*
 * Singleton that returns BrandConfig.getDefault() wherever a brand config supplier is expected.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import app.ui.common2.BrandConfig

internal object DefaultConfigProvider : () -> BrandConfig {
    override fun invoke(): BrandConfig {
        return BrandConfig.getDefault()
    }
}
