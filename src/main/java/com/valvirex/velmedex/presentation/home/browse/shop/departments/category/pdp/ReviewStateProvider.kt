/*
 * A no-argument function that constructs a fresh SecondaryViewModelRegistry on every call and
 * keeps no reference to it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.viewmodels.SecondaryViewModelRegistry

internal object ReviewStateProvider : () -> SecondaryViewModelRegistry {

  override fun invoke(): SecondaryViewModelRegistry {
    return SecondaryViewModelRegistry()
  }
}
