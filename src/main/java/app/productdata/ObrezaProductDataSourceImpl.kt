/*
 * Fetches Obreza product data by passing the query parameters to the service's request and handing
 * that request to the inherited makeCall, which returns a Result2 holding either the model or an
 * AuthError.
 */
package app.productdata

import app.result.AuthError
import app.result.Result2
import app.productdata.service.ObrezaProductService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import com.valvirex.velmedex.framework.shared.BaseApiService

class ObrezaProductDataSourceImpl(
    private val obrezaProductService: ObrezaProductService
) : BaseApiService() {

    fun fetchObrezaProducts(params: Map<String, String>
    ): Result2<ObrezaProductModel, AuthError> {
        return makeCall(obrezaProductService.getObrezaProducts(params))
    }
}
