/*
 * Fetches the department category tree through the Retrofit service, attaching request headers
 * chosen at call time. Every call sets the browse API version header, and it also sets the
 * navigation CMS header when the Amplience feature flag is on. The blocking call result is then
 * wrapped in a Result by the inherited makeCall.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments

import com.valvirex.velmedex.data.home.browse.shop.deparments.DepartmentsDataSource
import com.valvirex.velmedex.data.home.browse.shop.deparments.model.CategoriesResponse
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelper
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class DepartmentsDataSourceImpl(
    private val departmentsService: DepartmentsService,
    private val cmsServiceFeatureFlagsHelper: CmsServiceFeatureFlagsHelper
) : ErrorHandlerDataSource(), DepartmentsDataSource {

    /**
     * This one map is reused across calls and never cleared, so once the CMS header has been set
     * it is still sent on later calls, even if the flag has since turned off.
     */
    private var headers: MutableMap<String, String> = HashMap()

    override fun getDepartments(queryParams: Map<String, String>): Result<CategoriesResponse, Error> {
        headers[X_API_BROWSE_VERSION] = X_API_BROWSE_VERSION_VALUE
        if (cmsServiceFeatureFlagsHelper.isAmplienceServiceEnabled) {
            headers[AMPLIENCE_HEADER_KEY] = AMPLIENCE_HEADER_VALUE
        }
        // The same headers map passed into the request is the field that later calls keep
        // changing.
        return makeCall(departmentsService.getDepartments(queryParams, headers))
    }

}

private const val X_API_BROWSE_VERSION = "x-api-browse-version"
private const val AMPLIENCE_HEADER_KEY = "x-api-navigation-cms"
private const val AMPLIENCE_HEADER_VALUE = "PMCS"
private const val X_API_BROWSE_VERSION_VALUE = "v2"
