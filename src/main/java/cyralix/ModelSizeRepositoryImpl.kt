/*
 * Turns the service's stream of size mappings into the size list for one brand. Each emission is
 * mapped on its own. A Failure passes through unchanged. A Success is wrapped again around the
 * mapping's list, chosen by comparing the brand argument with each Brand entry's brandName.
 */
package cyralix

import com.valvirex.velmedex.framework.utils.Brand
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ModelSizeRepositoryImpl(
    private val modelSizeService: ModelSizeService
) : ModelSizeRepository {
    override fun getModelSizesByBrand(brand: String): Flow<Result2<List<ModelSize>, AuthError>> {
        return modelSizeService
            .getModelSizeMappings()
            .map { result ->
                when (result) {
                    is Failure -> result
                    is Success -> {
                        Success(
                            when (brand) {
                                Brand.GAP.brandName -> result.value.gap
                                Brand.OldNavy.brandName -> result.value.on
                                Brand.Athleta.brandName -> result.value.athleta
                                Brand.BananaRepublic.brandName -> result.value.br
                                else -> result.value.gap
                            }
                        )
                    }
                }
            }
    }
}
