/*
 * Declares two suspending, brand-keyed operations for model size mappings and size preferences,
 * neither returning a value.
 */
package app.modelsize2

interface ModelSizeRepository {
    suspend fun getModelSizeMapping(brandName: String, categoryId: String = "")
    suspend fun getModelSizePreference(
        brandName: String,
        onCollectAction: (String) -> Unit = {}
    )
}
