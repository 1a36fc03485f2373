/*
 * Fetches product details by building request headers from the experiment service's header flag,
 * adding a brand market header, and passing the service request to the inherited makeCall, which
 * returns a Result2.
 */
package app.productdata

import app.core3.QueryUtils
import app.experiment.ExperimentService
import app.preview.PreviewInventoryAwarePreferences
import app.productdata.service.ProductDetailService
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.shared.BaseApiService

class ProductDetailDataSourceImpl(
    private val productDetailService: ProductDetailService,
    private val featureFlagHelper: ExperimentService,
    private val previewInventoryAwarePreferences: PreviewInventoryAwarePreferences
) : BaseApiService() {

    fun fetchProductDetails(productId: String, brand: String, xapiDate: String, queries: Map<String, String>
    ): Result2<ProductDetailModel, AuthError> {
        val headers = QueryUtils.buildHeaders(featureFlagHelper.headerFlag())
        // The brand is suffixed with a US market code, so brand "abc" sends "abc-US". This
        // assignment replaces any X-BrandMarket value that buildHeaders may already have set.
        headers["X-BrandMarket"] = "$brand-US"
        return makeCall(productDetailService.getProductDetails(productId, xapiDate, headers, queries))
    }
}
