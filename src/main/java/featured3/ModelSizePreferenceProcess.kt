/*
 * Requests the model size preference for the brand's name and returns nothing.
 */
package featured3

import com.valvirex.velmedex.framework.utils.Brand

internal suspend fun FeaturedViewModel.modelSizePreferenceProcess(brand: Brand) {
    getModelSizePreference(brand.brandName)
}
