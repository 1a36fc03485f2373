package com.valvirex.wallet.barclays.app.presentation.main

import com.valvirex.wallet.barclays.app.presentation.utils.BrandThemeProviderImpl

/**
 * Top-level lambda that provides BrandThemeProviderImpl instances.
 */
internal val MainActivityViewModelProvider: () -> BrandThemeProviderImpl = {
    BrandThemeProviderImpl()
}
