/*
 * Declares a lookup of product availability by SKU that returns either a model or an AuthError.
 */
package app.availability

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityModel

interface ProductAvailabilityDataSource {
    fun getProductAvailability(productSku: String): Result2<ProductAvailabilityModel, AuthError>
}
