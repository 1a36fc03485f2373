/*
 * Returns the current Brand from the BrandConfig singleton on every call, without caching it.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import com.valvirex.velmedex.framework.utils.Brand

internal object WalletServiceProvider : Function0<Brand> {
  override fun invoke(): Brand = app.ui.common2.BrandConfig.Companion.getInstance()
        .getBrand()
}
