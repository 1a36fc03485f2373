/*
 * Singleton function that returns the brand from BrandConfig.Instance, read afresh on every call.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import com.valvirex.velmedex.framework.utils.Brand

import app.ui.common2.BrandConfig

private object SuperCashServiceProvider : () -> Brand {
    override fun invoke() = BrandConfig.Instance.brand
}
