package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.viewmodels.AppComponents

/**
 * A no-argument function that constructs a new AppComponents object each time it is invoked.
 */
internal object TabDarkStateProvider : () -> AppComponents {

  override fun invoke(): AppComponents {
    return AppComponents()
  }
}
