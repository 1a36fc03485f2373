/*
 * Wraps ModelSizePreferenceRepository so that per-brand model size reads and writes run on a
 * chosen dispatcher, IO by default. A missing size is replaced by ALL_SIZES_SIZE on both read and
 * write.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.shared

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ModelSizePreferenceUseCase(
    private val repository: ModelSizePreferenceRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {
        const val OLD_NAVY = "oldnavy"
        const val SIZE_4 = "4"
        const val ALL_SIZES_SIZE = "0"
    }

    fun getModelSizePreferenceByBrand(brandName: String): Flow<String> {
        return repository.getModelSizePreferenceByBrand(brandName)
            .map { it ?: ALL_SIZES_SIZE }
            .flowOn(dispatcher)
    }

    fun setModelSizePreferenceByBrand(brandCode: String, modelSize: String?): Flow<Unit> {
        // A null modelSize is written as "0", matching the read fallback.
        return repository.setModelSizePreferenceByBrand(brandCode, modelSize ?: ALL_SIZES_SIZE)
            .flowOn(dispatcher)
    }
}
