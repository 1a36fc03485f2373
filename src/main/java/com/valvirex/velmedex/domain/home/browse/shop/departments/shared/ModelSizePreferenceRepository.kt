/*
 * Reads and writes a model size preference keyed by brand name; reads may emit null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.shared

import kotlinx.coroutines.flow.Flow

interface ModelSizePreferenceRepository {
    fun getModelSizePreferenceByBrand(brandName: String): Flow<String?>

    fun setModelSizePreferenceByBrand(
        brandName: String,
        modelSize: String
    ): Flow<Unit>
}
