/*
 * A no-argument function returning, on each call, the brand held by the shared BrandConfig
 * instance.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand

internal object ReviewRepositoryProvider : () -> Brand {

  override fun invoke(): Brand {
    return BrandConfig.Companion.getInstance().getBrand()
  }
}
