package com.valvirex.wallet.barclays.app.presentation.main

import app.ui.common.BrandThemeMapper

/**
 * Top-level lambda that provides BrandThemeMapper instances.
 */
internal val MainActivityViewModelProvider: () -> BrandThemeMapper = {
    BrandThemeMapper()
}
