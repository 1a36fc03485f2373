package featured3

import app.core3.Brand

/**
 * Uses only the brand name, and the result of getModelSizePreference is ignored.
 */
internal suspend fun FeaturedViewModel.modelSizePreferenceProcess(brand: Brand) {
    getModelSizePreference(brand.brandName)
}
