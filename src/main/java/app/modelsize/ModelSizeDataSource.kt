/*
 * Flow-based contract keyed by brand: one call takes a model size, and one yields a preference
 * string.
 */
package app.modelsize

import kotlinx.coroutines.flow.Flow

interface ModelSizeDataSource {
    fun fetchModelSize(
        brandName: String,
        modelSize: String
    ): Flow<Unit>

    fun fetchModelSizePreference(
        brandName: String
    ): Flow<String>

}
