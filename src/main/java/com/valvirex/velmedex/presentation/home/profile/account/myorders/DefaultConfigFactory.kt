/*
 * Wraps BrandConfig.getDefault() as a no-argument function, calling it on every invocation.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import app.ui.common2.BrandConfig

internal object DefaultConfigFactory : () -> BrandConfig {
    override fun invoke(): BrandConfig {
        return BrandConfig.getDefault()
    }
}
