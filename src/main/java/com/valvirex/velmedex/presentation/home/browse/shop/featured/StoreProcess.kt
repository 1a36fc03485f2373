/*
 * Fetches the selected store for a brand by brand code; the result may be null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.framework.utils.Brand

internal suspend fun StoreProcess(model: FeaturedViewModel, brand: Brand): Store? {
    return model.storeUseCase.getSelectedStoreByBrand(brand.brandCode)
}
