/*
 * Contract for a stream of size mappings, each a Result2 of ModelSizeMapping or AuthError.
 */
package cyralix

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSizeMapping
import kotlinx.coroutines.flow.Flow

interface ModelSizeService {
    fun getModelSizeMappings(): Flow<Result2<ModelSizeMapping, AuthError>>
}
