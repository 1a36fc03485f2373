/*
 * Singleton supplier that reads the current brand from the BrandConfig instance on each call.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

internal object SharedInstanceProvider : Function0<Brand> {
  override fun invoke(): Brand = BrandConfig.getInstance().brand
}
