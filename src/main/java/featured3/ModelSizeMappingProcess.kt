/*
 * Requests the model size mapping for the brand's name and returns nothing.
 */
package featured3

import com.valvirex.velmedex.framework.utils.Brand

internal suspend fun FeaturedViewModel.modelSizeMappingProcess(brand: Brand) {
    getModelSizeMapping(brand.brandName)
}
