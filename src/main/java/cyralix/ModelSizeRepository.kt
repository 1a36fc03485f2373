/*
 * Contract for streaming a brand's model sizes as Result2 values that may carry an AuthError.
 */
package cyralix

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import kotlinx.coroutines.flow.Flow

interface ModelSizeRepository {
    fun getModelSizesByBrand(brand: String): Flow<Result2<List<ModelSize>, AuthError>>
}
