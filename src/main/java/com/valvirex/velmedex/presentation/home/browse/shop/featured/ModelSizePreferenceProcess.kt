/*
 * Loads the view model's model size preference using the brand's name.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.framework.utils.Brand

internal suspend fun ModelSizePreferenceProcess(model: FeaturedViewModel, brand: Brand) {
    model.getModelSizePreference(brand.brandName)
}
