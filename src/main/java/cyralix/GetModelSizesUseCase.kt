/*
 * Gives the model sizes for one brand by returning the ModelSizeRepository flow for that brand
 * unchanged.
 */
package cyralix

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import kotlinx.coroutines.flow.Flow

class GetModelSizesUseCase(
    private val modelSizeRepository: ModelSizeRepository
) {
    fun getModelSizes(brand: String): Flow<Result2<List<ModelSize>, AuthError>> {
        return modelSizeRepository.getModelSizesByBrand(brand)
    }
}
