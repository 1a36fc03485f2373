package featured3

import app.core3.Brand

/**
 * Uses only the brand name, and the result of getModelSizeMapping is ignored.
 */
internal suspend fun FeaturedViewModel.modelSizeMappingProcess(brand: Brand) {
    getModelSizeMapping(brand.brandName)
}
